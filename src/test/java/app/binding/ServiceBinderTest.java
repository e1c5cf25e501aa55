package app.binding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.IBinder;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ServiceBinderTest {

    private final Application app = RuntimeEnvironment.getApplication();

    private final ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
        }
    };

    /**
     * An explicit intent for "<package>.Service" in the given package.
     */
    private Intent intentFor(String packageName) {
        return new Intent().setComponent(new ComponentName(packageName, packageName + ".Service"));
    }

    @Test
    public void unbindFindsTheRecordedBind() {
        // ServiceBinder is a singleton, so its connections map is shared across tests.
        ServiceBinder binder = ServiceBinder.getInstance();

        assertTrue(binder.bind(app, intentFor(app.getPackageName()), connection, Context.BIND_AUTO_CREATE));
        // A successful bind is recorded under its connection, so unbind can find it later.
        assertTrue(binder.connections.containsKey(connection));

        // unbind removes the record and also unbinds the connection from the context.
        binder.unbind(app, connection);

        assertFalse(binder.connections.containsKey(connection));
        assertEquals(connection, shadowOf(app).getUnboundServiceConnections().get(0));
    }

    @Test
    public void refusesToBindToAStoppedPackage() {
        PackageInfo stopped = new PackageInfo();
        stopped.packageName = "com.stopped.app";
        stopped.applicationInfo = new ApplicationInfo();
        stopped.applicationInfo.packageName = stopped.packageName;
        // A package with FLAG_STOPPED must be refused: bind returns false, records nothing and
        // binds nothing on the context.
        stopped.applicationInfo.flags = ApplicationInfo.FLAG_STOPPED;
        shadowOf(app.getPackageManager()).installPackage(stopped);

        ServiceBinder binder = ServiceBinder.getInstance();

        assertFalse(binder.bind(app, intentFor("com.stopped.app"), connection, Context.BIND_AUTO_CREATE));
        assertFalse(binder.connections.containsKey(connection));
        assertTrue(shadowOf(app).getBoundServiceConnections().isEmpty());
    }
}
