package renviVik;

public abstract class AbstractClassResolver implements ClassDescriptor {
    @Override
    public String getName() {
        return this.resolveName();
    }

    @Override
    public Annotation[] getInterfaces() {
        return new Annotation[0];
    }

    @Override
    public Annotation[] getAnnotations() {
        return new Annotation[0];
    }

    @Override
    public FieldInfo[] getFieldInfos() {
        return new FieldInfo[0];
    }

    @Override
    public String toString() {
        return this.getName();
    }
}
