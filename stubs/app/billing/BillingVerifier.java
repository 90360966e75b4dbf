package app.billing;

import java.util.Map;

/**
 * Stand-in for the purchase-verification server: it is not rebuilt, so every request is refused.
 * verify never answers Valid, so a purchase is never confirmed through this class.
 */
public final class BillingVerifier {

    public BillingVerifier() {
    }

    /**
     * Answers a request made of package_name, sku_id and purchase_token; always Invalid.
     */
    public Result verify(Map<String, String> request) {
        return new Result.Invalid();
    }

    /**
     * The server's answer; only Valid counts as a bought product.
     */
    public abstract static class Result {

        public static final class Valid extends Result {
        }

        public static final class Invalid extends Result {
        }
    }
}
