// Stand-in for the phone's EGL surface under Robolectric: libGDX sets up GL without EGL, which Robolectric cannot shadow.
package com.bradario.dungeon.device;
import static org.robolectric.util.reflector.Reflector.reflector;
import com.badlogic.gdx.backends.android.AndroidGraphics;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.util.reflector.ForType;
@Implements(AndroidGraphics.class)
public class ShadowAndroidGraphics {
  @RealObject AndroidGraphics real;
  @Implementation protected boolean checkGL20() { return true; }
  @Implementation public void onSurfaceCreated(GL10 gl, EGLConfig config) { reflector(R.class, real).setupGL(gl); }
  @ForType(AndroidGraphics.class) interface R { void setupGL(GL10 gl); }
}
