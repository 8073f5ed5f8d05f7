// Stand-in for Play Billing QueryProductDetailsParams.Product.Builder (a = productId, b = productType; a() = build)
package q2;

public final class n_2 {
    public String a;
    public String b;

    public n_2(int unused) {
    }

    /**
     * Returns the builder itself, skipping the library's check that product id and type are set.
     */
    public n_2 a() {
        return this;
    }
}
