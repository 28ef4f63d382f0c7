// Stand-in for the phone's GPU under Robolectric: GLES20 calls answered so libGDX shaders compile and link.
package com.bradario.dungeon.device;
import android.opengl.GLES20;
import java.nio.IntBuffer;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowGLES20;
@Implements(GLES20.class)
public class ShadowGL extends ShadowGLES20 {
  @Implementation protected static void glGetShaderiv(int s, int p, IntBuffer b) { b.put(b.position(), 1); }
  @Implementation protected static void glGetProgramiv(int s, int p, IntBuffer b) { b.put(b.position(), p == GLES20.GL_LINK_STATUS ? 1 : 0); }
  @Implementation protected static String glGetString(int n) { return "OpenGL ES 2.0"; }
}
