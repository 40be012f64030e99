// Stand-in for the VAMP ad SDK's country-code callback.
package jp.supership.vamp;

public interface f {
    void onCountryCode(String countryCode);
}
