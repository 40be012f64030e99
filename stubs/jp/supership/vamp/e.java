// Stand-in for the VAMP ad SDK's load-progress listener.
package jp.supership.vamp;

public interface e {
    void onLoadStart(String slotId, String vampStatus);
    void onLoadResult(String slotId, boolean isUIMediation, String vampStatus, String message);
}
