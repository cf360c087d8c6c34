/*
 * When the garbage collector finalizes this object, the reference it still holds goes to the
 * handler that j.a() returns, if there is one, together with a new m built from the reference's
 * g() value. Calling clear() first turns that off.
 */
package b;

class ObjectCleaner {

    private j<?> reference;

    public ObjectCleaner(j<?> reference) {
        this.reference = reference;
    }

    @Override
    protected void finalize() {
        try {
            try {
                j<?> reference = this.reference;
                if (reference != null) {
                    j.b_2 handler = j.a();
                    if (handler != null) {
                        handler.a(reference, new m(reference.g()));
                    }
                }
            } finally {
                // This runs even when the handler throws, and anything thrown still escapes
                // through rethrow.
                super.finalize();
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public void clear() {
        reference = null;
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
