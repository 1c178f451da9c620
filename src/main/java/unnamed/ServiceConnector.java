package unnamed;

import android.content.Context;
import android.os.Binder;
import android.os.Bundle;
import android.os.Looper;

public final class ServiceConnector implements ServiceClientBase.ConnectionCallbacks, ServiceClientBase.ConnectionFailedListener {

    /**
     * Guards the connection flags and the client's connect and disconnect calls.
     */
    public final Object lock = new Object();
    public final BlockedImpressionReport options;
    public final ReportServiceClient client;

    public boolean connectRequested = false;

    public boolean connected = false;

    public ServiceConnector(Context context, Looper looper, BlockedImpressionReport options) {
        this.options = options;
        // The connector acts as both the connection callback and the failure listener.
        this.client = new ReportServiceClient(context, looper, this, this, 12800000);
    }

    /**
     * Sends the report once per connection and then disconnects the client.
     */
    @Override
    public final void onConnected(Bundle connectionHint) {
        synchronized (lock) {
            // Repeated connect callbacks are ignored, so the report is sent at most once per
            // connector.
            if (connected) {
                return;
            }

            connected = true;

            try {
                client.getReportService().sendReport(new ConnectRequest(options.getPayload()));
            } catch (Exception e) {
            } finally {
                disconnectClient();
            }
        }
    }

    @Override
    public final void onConnectionSuspended(int cause) {

    }

    @Override
    public final void onConnectionFailed(ConnectionStatus result) {

    }

    /**
     * Disconnects the inner {@link ReportServiceClient} if it is connected or connecting
     * and flushes pending binder commands.
     */
    public final void disconnectClient() {
        synchronized (lock) {
            if (client.isConnected() || client.isConnecting()) {
                client.disconnect();
            }
            Binder.flushPendingCommands();
        }
    }

    /**
     * Thread-safe wrapper around {@link ReportServiceClient#checkAvailabilityAndConnect()}.
     *
     * <p>Ensures {@link ReportServiceClient#checkAvailabilityAndConnect()} is only called once.
     */
    public final void connectClient() {
        synchronized (lock) {
            if (!connectRequested) {
                this.connectRequested = true;
                this.client.checkAvailabilityAndConnect();
            }
        }
    }
}
