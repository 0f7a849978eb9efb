package renviVik;

final class ClassMatcher$1
extends ClassMatcher {
    ClassMatcher$1(Class clazz) {
        super(clazz, null);
    }

    @Override
    public ClassMatcher[] getSubclasses() {
        return ClassMatcher.emptyMatchers();
    }

    @Override
    public boolean matchesClass(Class<?> cls) {
        return ClassLoadChecker.isAssignable(this.getClazz(), cls);
    }

    @Override
    public boolean matchesType(ClassMatcher classMatcher) {
        Class<?> cls = classMatcher.getClazz();
        return cls != null && ClassLoadChecker.isAssignable(this.getClazz(), cls);
    }
}
