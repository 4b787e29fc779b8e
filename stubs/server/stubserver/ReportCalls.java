// Stand-in for the merchant server's older report call, not the real one: part of MerchantServer.
package stubserver;

/**
 * posreport (ReportDetailPresenter, entity.ReportDetail): the POS report of a period, which the
 * app reads with the same body as orderGetPosReportDetail's, so it is answered by that call.
 */
final class ReportCalls {

    private ReportCalls() {
    }

    static void register(MerchantServer server) {
        server.calls.put("posreport", server.calls.get("orderGetPosReportDetail"));
    }
}
