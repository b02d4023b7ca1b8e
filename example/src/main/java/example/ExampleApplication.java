package example;

import android.app.Application;

import com.sobot.workorderlibrary.SobotOrderSdk;
import com.sobot.workorderlibrary.api.apiutils.SobotOrderBaseUrl;

/**
 * The host app's start-up: the work-order server's address comes from the system property
 * workorder.host (example/run points it at the stand-in server on this machine).
 */
public class ExampleApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        String host = System.getProperty("workorder.host", "");
        if (!host.startsWith("http")) {
            throw new IllegalStateException("Set workorder.host to the work-order server's address, e.g. http://127.0.0.1:8080/");
        }
        SobotOrderBaseUrl.setApi_Host(host);
        SobotOrderSdk.init(this);
        SobotOrderSdk.setDebugMode(false);
    }
}
