/*
 * A service with no work of its own; onBind returns null, refusing binds.
 */
package b4a.stm1;

public class starter extends android.app.Service {
@Override
public android.os.IBinder onBind(android.content.Intent intent) {
return null;
}
}
