package unnamed;

import android.util.JsonWriter;

import java.io.IOException;
import java.io.StringWriter;
import java.util.List;

/**
 * Logs debug information.
 */
public final class DebugLogger {

    public final AdSettings clock;

    public DebugLogger(AdSettings clock) {
        this.clock = clock;
    }

    /**
     * Builds one JSON object per event and writes it to the debug log, only while the debug flag
     * is on. components must not be null and must hold no null element, since each one is read
     * with toString(); a null entry in params is written as JSON null.
     */
    public final void logEvent(
            List<Object> components, String source, String event, Object... params) {
        // Checked before reading the clock, so a disabled flag costs no time query and no string
        // building.
        if (!DebugFlags.debugLogging.isEnabled().booleanValue()) {
            return;
        }
        long timestamp = clock.now();

        StringWriter stringWriter = new StringWriter();
        JsonWriter jsonWriter = new JsonWriter(stringWriter);
        try {
            jsonWriter.beginObject();
            jsonWriter.name("timestamp").value(timestamp);
            jsonWriter.name("source").value(source);
            jsonWriter.name("event").value(event);

            jsonWriter.name("components").beginArray();
            for (Object component : components) {
                jsonWriter.value(component.toString());
            }
            jsonWriter.endArray();

            jsonWriter.name("params").beginArray();
            for (Object param : params) {
                jsonWriter.value(param == null ? null : param.toString());
            }
            jsonWriter.endArray();

            jsonWriter.endObject();
            jsonWriter.flush();
            jsonWriter.close();
        } catch (IOException ioe) {
            // The error is logged and the method carries on, so a partly written object is still
            // sent to the debug log below.
            AdLog.error("unable to log", ioe);
        }

        String fullString = stringWriter.toString();
        // The prefix lets these lines be picked out of the rest of the debug output.
        AdLog.debug("AD-DBG ".concat(fullString));
    }
}
