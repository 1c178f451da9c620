package unnamed;

import android.content.Context;

import java.util.Map;
import java.util.concurrent.Executor;

public final class EventLogger {
    public static volatile LogEvent.Source logSource = LogEvent.Source.UNKNOWN;

    public final Executor executor;
    public final Task<LogClient> clientTask;
    public final Context context;

    public EventLogger(Context context, Executor executor, Task<LogClient> clientTask) {
        this.context = context;
        this.executor = executor;
        this.clientTask = clientTask;
    }

    /**
     * Creates EventLogger with given context.
     *
     * @param context context
     * @param executor  the executor on which the logger will do work
     */
    public static EventLogger create(Context context, Executor executor) {
        Task<LogClient> clientTask =
                Tasks.submit(executor, () -> new LogClient(context, "GLAS", null));

        return new EventLogger(context, executor, clientTask);
    }

    /**
     * Sets the log source.
     */
    public static void setLogSource(LogEvent.Source source) {
        logSource = source;
    }

    /**
     * Logs an exception.
     *
     * @param logCode log code
     * @param ms timestamp
     * @param e exception
     */
    public Task<Boolean> logException(int logCode, long ms, Exception e) {
        return logEvent(logCode, ms, e, null, null, null);
    }

    /**
     * Logs an event.
     *
     * @param logCode the code needs to log
     * @param ms      timestamp
     */
    public Task<Boolean> logCode(int logCode, long ms) {
        return logEvent(logCode, ms, null, null, null, null);
    }

    /**
     * Logs an event.
     *
     * @param logCode  the code needs to log
     * @param ms       timestamp
     * @param text     additional information
     */
    public Task<Boolean> logWithText(int logCode, long ms, String text) {
        return logEvent(logCode, ms, null, null, null, text);
    }

    /**
     * Logs an event with a zero timestamp.
     *
     * @param logCode  the code needs to log
     * @param text     additional information
     */
    public Task<Boolean> logTextOnly(int logCode, String text) {
        return logEvent(logCode, 0, null, null, null, text);
    }

    public Task<Boolean> logWithDetail(
            int logCode, long ms, String detail, Map<String, String> serverExperimentIds) {
        return logEvent(logCode, ms, null, detail, null, null);
    }

    public Task<Boolean> logEvent(
            int logCode,
            long ms,
            Exception e,
            String detail,
            Map<String, String> serverExperimentIds,
            String text) {
        final LogEvent.Builder logEvent = LogEvent.newBuilder();

        logEvent.setPackageName(context.getPackageName())
                .setTimestamp(ms)
                .setSource(logSource);

        if (e != null) {
            logEvent.setStackTrace(ExceptionFormatter.format(e))
                    .setExceptionClass(e.getClass().getName());
        }
        if (text != null) {
            logEvent.setText(text);
        }

        if (detail != null) {
            logEvent.setDetail(detail);
        }

        return clientTask.continueWith(
                executor,
                task -> {
                    if (task.isSuccessful()) {
                        LogClient logger = task.getResult();
                        LogRequest request = logger.newRequest(logEvent.build().toBytes());
                        request.setCode(logCode);
                        request.log();
                        return true;
                    }
                    return false;

                });
    }
}
