// Stand-in for Play Billing QueryProductDetailsParams (not served).
package app.tasks;

public class BillingQueryParams {
}
