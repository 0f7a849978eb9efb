/*
 * Signals that a lookup found a number of matching names other than one. It keeps that count as
 * the index and, when built from names, the names themselves.
 */
package renviVik;

import java.util.Arrays;
import java.util.Collection;

public class AmbiguousMatchException extends LookupException {

    private int index;
    private Collection<String> candidates;

    public AmbiguousMatchException(Class<?> mClass, int n, String str) {
        super(mClass, str);
        this.index = n;
    }

    public AmbiguousMatchException(Class<?> mClass, Collection<String> collection) {
        // For candidates a and b, the message is "expected single matching bean but found 2: "
        // followed by StringUtil's join of them.
        this(mClass, collection.size(), "expected single matching bean but found " + collection.size() + ": " + StringUtil.join(collection));
        // Only the collection path sets candidates, so objects built with the first constructor
        // return null from getCandidates.
        this.candidates = collection;
    }

    public AmbiguousMatchException(Class<?> mClass, String... strArr) {
        this(mClass, Arrays.asList(strArr));
    }

    @Override
    public int getIndex() {
        return this.index;
    }

    public Collection<String> getCandidates() {
        return this.candidates;
    }
}
