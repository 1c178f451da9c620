package unnamed;

import android.content.Context;
import android.os.Looper;

public final class BlockedImpressionReporter {

    public final Context context;
    public final Looper looper;

    public BlockedImpressionReporter(Context context, Looper looper) {
        this.context = context;
        this.looper = looper;
    }

    /**
     * Builds a blocked-impression report tagged with this package name and a background reason
     * type, then hands it to a new ServiceConnector.
     */
    public final void reportBlockedImpression(String reason) {

        BlockedImpressionReport.ImpressionReportBuilder builder =
                BlockedImpressionReport.newBuilder();

        builder.setPackageName(context.getPackageName());
        builder.setReportType(
                BlockedImpressionReport.ReportType.BLOCKED_IMPRESSION);

        BlockedReason.ReasonBuilder reasonBuilder =
                BlockedReason.newBuilder();

        // The caller's reason text is carried as given; the reason type is always background.
        reasonBuilder.setReason(reason);

        reasonBuilder.setReasonType(
                BlockedReason.BlockedReasonType.BLOCKED_REASON_BACKGROUND);

        builder.setBlockedReason(reasonBuilder);

        BlockedImpressionReport report =
                (BlockedImpressionReport) (ProtoMessage) builder.build();

        ServiceConnector connector =
                new ServiceConnector(context, looper, report);

        // A fresh connector is made per call, so each report opens its own connection.
        connector.connectClient();
    }
}
