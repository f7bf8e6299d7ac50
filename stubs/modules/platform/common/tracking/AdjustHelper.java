// Stand-in for the attribution service: no attribution arrives here, so it reports none.
package modules.platform.common.tracking;

public class AdjustHelper {
    private static final AdjustHelper INSTANCE = new AdjustHelper();

    public static AdjustHelper getInstance() {
        return INSTANCE;
    }

    public String getAttribution() {
        return "";
    }

    public boolean isAttributionNotified() {
        return false;
    }
}
