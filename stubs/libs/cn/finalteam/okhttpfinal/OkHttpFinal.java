// Stand-in for the OkHttpFinal library's entry point: a single instance that keeps the
// configuration given to init. The app makes no HTTP calls through it.
package cn.finalteam.okhttpfinal;

public class OkHttpFinal {

    private static final OkHttpFinal INSTANCE = new OkHttpFinal();

    private OkHttpFinalConfiguration mConfiguration;

    public static OkHttpFinal getInstance() {
        return INSTANCE;
    }

    public synchronized void init(OkHttpFinalConfiguration configuration) {
        mConfiguration = configuration;
    }
}
