// Stand-in for a Google Mobile Ads internal (not served): ad response with its body.
package cache;

public class ApiResponse {
    public Object body;
}
