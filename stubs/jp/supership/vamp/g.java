// Stand-in for the VAMP ad SDK's ad listener.
package jp.supership.vamp;

/**
 * The VAMP stub never calls onFail or onExpired.
 */
public interface g {
    void onReceive(String unitName, String itemId);
    void onClose(String unitName, String message);
    void onComplete(String unitName, String itemId);
    void onFailedToLoad(VAMPError error, String unitName);
    void onFailedToShow(VAMPError error, String unitName);
    void onFail(String unitName, VAMPError error);
    void onExpired(String slotId);
}
