package renviVik;

public interface ObjectAccessor {
    Class<?>[] getTypes();

    boolean canRead(MemberRef memberRef, Object obj
            , String propertyName) throws ResolutionException;

    ValueHolder getValue(MemberRef memberRef, Object obj
            , String propertyName) throws ResolutionException;

    boolean canWrite(MemberRef memberRef, Object obj
            , String propertyName) throws ResolutionException;

    void setValue(MemberRef memberRef, Object obj
            , String propertyName, Object value) throws ResolutionException;
}
