package renviVik;

import java.util.List;

public interface Resolver {
    ResolveResult resolve(MemberRef memberRef, Object target
            , String propertyName, List<Point> pointList)
            throws ResolutionException;
}
