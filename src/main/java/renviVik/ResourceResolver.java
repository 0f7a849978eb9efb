package renviVik;

public interface ResourceResolver {

   Object resolve(MemberRef ref, String name) throws ResolutionException;
}
