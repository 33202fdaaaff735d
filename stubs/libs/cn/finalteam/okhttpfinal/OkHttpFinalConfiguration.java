// Stand-in for the OkHttpFinal library's configuration: built with its Builder and kept by
// OkHttpFinal.init. The app sets no options on it.
package cn.finalteam.okhttpfinal;

public class OkHttpFinalConfiguration {

    private OkHttpFinalConfiguration() {
    }

    public static class Builder {

        public OkHttpFinalConfiguration build() {
            return new OkHttpFinalConfiguration();
        }
    }
}
