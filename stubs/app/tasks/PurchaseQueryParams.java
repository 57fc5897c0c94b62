// Stand-in for Play Billing QueryPurchasesParams (not served).
package app.tasks;

public class PurchaseQueryParams {
}
