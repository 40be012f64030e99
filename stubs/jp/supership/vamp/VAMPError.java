// Stand-in for the VAMP ad SDK's error values.
package jp.supership.vamp;

public enum VAMPError {
    LOAD_FAILED, NOT_READY
}
