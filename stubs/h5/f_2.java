package h5;

/** Stand-in for Kotlin's CoroutineContext: elements, each under its key. */
public interface f_2 {

    /** An element of a context, itself a context of one element. */
    interface b_2 extends f_2 {
        Object getKey();

        /** The element's default methods. */
        final class a_2 {
            /** get: the element itself when it has the key, else null. */
            public static b_2 b(b_2 element, Object key) {
                return element.getKey() == key ? element : null;
            }

            /** plus: an element of the same key on the right replaces the left one. */
            public static f_2 d(b_2 element, f_2 context) {
                if (context instanceof b_2 && ((b_2) context).getKey() == element.getKey()) {
                    return context;
                }
                throw new UnsupportedOperationException("The stand-in joins elements of one key only");
            }
        }
    }
}
