/*
 * Builds a sphere as one OpenGL ES triangle strip and draws it through GLES20 vertex attributes.
 * The constructor runs buildMesh, which fills separate arrays of positions, normals, four color
 * floats and optional uvs, band by band. These arrays are wrapped in native-order float buffers
 * and interleaved into one buffer of 12 floats per vertex. When a texture resource id is given,
 * loadTexture uploads it during construction, so a GL context must be current then. draw binds a
 * texture, points shader attributes at offsets in the interleaved buffer and issues the strip;
 * setBlendMode sets blending separately.
 */
package com.vallalia.lvtu.instant;

import android.annotation.TargetApi;
import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.opengl.GLES20;
import android.opengl.GLUtils;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

import javax.microedition.khronos.opengles.GL10;

@TargetApi ( 8 )
public class SphereMesh extends Application {

    // Count of vertices in each per-attribute buffer, (slices * 2 + 2) * stacks: 272 for slices 16
    // and stacks 8.
    int          vertexCount;
    int          stacks;
    int          slices;
    float        radius;
    // Extra multiplier on y on top of radius, so the vertical half-height is radius * scaleY.
    float        scaleY;
    float        scaleX;
    int          floatsPerVertex;
    // GL texture name returned by loadTexture, or -1 when the constructor received a negative
    // resource id; draw falls back to it.
    int          textureId;
    float[]      scratch = null;
    float[]      offset  = new float[]{ 0, 0, 0 };
    int          stride;
    FloatBuffer  vertexBuffer;
    FloatBuffer  textureBuffer;
    FloatBuffer  normalBuffer;
    FloatBuffer  uvBuffer;
    // Interleaved buffer of 12 floats per vertex: position, normal, four color floats, then uv.
    // draw's offsets 0, 3, 6 and 10 depend on this layout.
    FloatBuffer  interleavedBuffer;
    public static boolean enabled = false;

    // buildMesh sets stacks and slices again. radiusx becomes radius and radiusy the y multiplier,
    // so radiusx 2 with radiusy 0.5 gives y from -1 to 1.
    public SphereMesh( int stacks, int slices, float radiusx, float radiusy, GL10 gl, Context context, boolean hasUV,
            int textureId ) {
        this.stacks = stacks;
        this.slices = slices;
        scaleX = radiusx;
        scaleY = radiusy;
        buildMesh( stacks, slices, radiusx, radiusy, gl, context, hasUV, textureId );
    }

    protected static FloatBuffer toFloatBuffer( float[] values ) {
        // Allocates four bytes per float in a direct, native-order buffer that GL can read. It
        // rewinds to position 0 so both interleave's relative reads and GL start at the first
        // float.
        final ByteBuffer buffer = ByteBuffer.allocateDirect( values.length * 4 );
        buffer.order( ByteOrder.nativeOrder() );
        final FloatBuffer out = buffer.asFloatBuffer();
        out.put( values );
        out.position( 0 );
        return out;
    }

    // Reads each source with relative get(), so every buffer must be at position 0 and hold
    // vertexCount entries. uvBuffer is only built when hasUV is true; without it uv is 0. Example:
    // slices 16 and stacks 8 give 272 vertices and 3264 floats.
    private void interleave() {
        float[] output = new float[vertexCount * ( 3 + 3 + 4 + 2 )];
        for ( int i = 0; i < vertexCount; i++ ) {
            final int offset = i * ( 3 + 3 + 4 + 2 );

            output[offset + 0] = vertexBuffer.get();
            output[offset + 1] = vertexBuffer.get();
            output[offset + 2] = vertexBuffer.get();

            output[offset + 3] = normalBuffer.get();
            output[offset + 4] = normalBuffer.get();
            output[offset + 5] = normalBuffer.get();

            output[offset + 6] = textureBuffer.get();
            output[offset + 7] = textureBuffer.get();
            output[offset + 8] = textureBuffer.get();
            output[offset + 9] = textureBuffer.get();

            output[offset + 10] = uvBuffer != null ? uvBuffer.get() : 0.0f;
            output[offset + 11] = uvBuffer != null ? uvBuffer.get() : 0.0f;
        }

        interleavedBuffer = toFloatBuffer( output );
    }

    // subX is the stack count and subY the slice count. Each stack is a band between two latitudes
    // from -π/2 to π/2. Each slice step p writes one vertex on each band edge, so consecutive
    // pairs form the strip.
    private void buildMesh( int subX, int subY, float radiusx, float radiusy, GL10 gl, Context context, boolean hasUV,
            int textureId ) {
        int i, k, m;
        int u;

        i = k = m = 0;
        u = 0;

        final float sphere_texture_length = 1.0f;
        if ( textureId >= 0 ) {
            // only load the texture if we need to
            this.textureId = loadTexture( gl, context, textureId );
        } else {
            this.textureId = -1;
        }
        radius = radiusx;
        scaleY = radiusy;
        float inc;
        float t;
        float tRev;
        // The color step is 1/stacks, for example 0.125 with 8 stacks. t rises and tRev falls by
        // it once per slice step, and neither is reset between stacks.
        inc = sphere_texture_length / subX;
        t = 0.0f;
        tRev = 1.0f;
        this.stacks = subX;
        this.slices = subY;

        // Arrays are sized for (slices * 2 + 2) * stacks vertices, but the loops write only stacks
        // * slices * 2 + 2; the rest stay zero. With slices 16 and stacks 8, 272 are allocated and
        // 258 are written.
        final float[] sphere_ver =
                new float[( this.slices * 2 + 2 ) * this.stacks * 3];
        final float[] sphere_txt =
                new float[( this.slices * 2 + 2 ) * 4 * this.stacks];
        final float[] sphere_nor =
                new float[( this.slices * 2 + 2 ) * this.stacks * 3];
        float[] sphere_uvs = null;
        if ( hasUV ) {
            sphere_uvs =
                    new float[( this.slices * 2 + 2 ) * this.stacks * 2];
        }

        // Bands join without extra vertices: a band's last pair ends at longitude 2π on its upper
        // latitude, where the next band's first vertex lies.
        for ( int q = 0; q < this.stacks; q++ ) {
            // Lower and upper band latitudes: with 8 stacks, q = 0 gives -π/2 and -3π/8.
            final float u0 =
                    (float)Math.PI
                            * ( (q + 0) * ( 1.0f / this.stacks ) - 0.5f );
            final float u1 =
                    (float)Math.PI
                            * ( (q + 1) * ( 1.0f / this.stacks ) - 0.5f );
            final float cosu0 =
                    (float)Math.cos( u0 );
            final float sinu0 =
                    (float)Math.sin( u0 );
            final float cosu1 =
                    (float)Math.cos( u1 );
            final float sinu1 =
                    (float)Math.sin( u1 );

            for ( int p = 0; p < this.slices; p++ ) {
                // Longitude in radians; with 16 slices, p = 15 gives 2π, the same place as p = 0.
                // slices must be at least 2, or this divides by zero.
                final float v =
                        (float)( 6.2831853f * p * ( 1.0 / (float)( this.slices - 1 ) ) );
                final float cosv =
                        (float)Math.cos( v );
                final float sinv =
                        (float)Math.sin( v );

                // Positions are scaled by radius, and y also by scaleY.
                sphere_ver[i + 0] = radius * cosu0 * cosv;
                sphere_ver[i + 1] = radius * ( scaleY * sinu0 );
                sphere_ver[i + 2] = radius * ( cosu0 * sinv );
                sphere_ver[i + 3] = radius * cosu1 * cosv;
                sphere_ver[i + 4] = radius * ( scaleY * sinu1 );
                sphere_ver[i + 5] = radius * ( cosu1 * sinv );

                // Normals are unit-sphere directions that ignore radius and scaleY; index 1 is the
                // y component, so the writes cover 0 to 5 out of order.
                sphere_nor[k + 0] = cosu0 * cosv;
                sphere_nor[k + 2] = cosu0 * sinv;
                sphere_nor[k + 1] = sinu0;
                sphere_nor[k + 3] = cosu1 * cosv;
                sphere_nor[k + 5] = cosu1 * sinv;
                sphere_nor[k + 4] = sinu1;

                if ( sphere_uvs != null ) {
                    // u runs from 0 to 1 across the slices; v is q/stacks for the lower vertex and
                    // (q+1)/stacks for the upper one.
                    sphere_uvs[m + 0] = p * ( 1.0f / ( this.slices - 1 ) );
                    sphere_uvs[m + 1] = ( q + 0 ) * ( 1.0f / this.stacks );
                    sphere_uvs[m + 2] = p * ( 1.0f / ( this.slices - 1 ) );
                    sphere_uvs[m + 3] = ( q + 1 ) * ( 1.0f / this.stacks );
                }

                // Four floats per vertex, read by draw as the color attribute; both vertices of a
                // pair get tRev, 0, t, 1.
                sphere_txt[u + 0] = tRev;
                sphere_txt[u + 1] = 0.0f;
                sphere_txt[u + 2] = t;
                sphere_txt[u + 3] = 1.0f;

                sphere_txt[u + 4] = tRev;
                sphere_txt[u + 5] = 0.0f;
                sphere_txt[u + 6] = t;
                sphere_txt[u + 7] = 1.0f;

                u += 8;
                i += 6;
                k += 6;
                if ( sphere_uvs != null ) {
                    m += 4;
                }
                t += inc;
                tRev -= inc;

                // copy the last vertex pair forward; the next pair overwrites it
                sphere_ver[i + 0] = sphere_ver[i + 3] = sphere_ver[i - 3];
                sphere_ver[i + 1] = sphere_ver[i + 4] = sphere_ver[i - 2];
                sphere_ver[i + 2] = sphere_ver[i + 5] = sphere_ver[i - 1];

                // After the final step these copies are never overwritten, so the strip ends with
                // two repeats of its last vertex. Their color floats stay zero, since sphere_txt
                // is not copied forward.
                sphere_nor[k + 3] = sphere_nor[k + 0] = sphere_nor[k - 3];
                sphere_nor[k + 4] = sphere_nor[k + 1] = sphere_nor[k - 2];
                sphere_nor[k + 5] = sphere_nor[k + 2] = sphere_nor[k - 1];

                if ( sphere_uvs != null ) {
                    sphere_uvs[m + 2] = sphere_uvs[m + 0] = sphere_uvs[m - 2];
                    sphere_uvs[m + 3] = sphere_uvs[m + 1] = sphere_uvs[m - 1];
                }
            }
        }

        vertexCount = ( this.slices * 2 + 2 ) * this.stacks;
        offset[0] = 0;
        offset[1] = 0;
        offset[2] = 0;

        // Each buffer starts at position 0, which interleave needs for its sequential get() calls.
        vertexBuffer = toFloatBuffer( sphere_ver );
        normalBuffer = toFloatBuffer( sphere_nor );
        textureBuffer = toFloatBuffer( sphere_txt );
        // Stride is in bytes: the interleaved 12 floats give 48, with or without uvs.
        floatsPerVertex = 3 + 3 + 4;
        if ( sphere_uvs != null ) {
            floatsPerVertex += 2;
            uvBuffer = toFloatBuffer( sphere_uvs );
        }
        stride = ( 3 + 3 + 4 + 2 ) * 4;

        // Interleaving must come last, after every source buffer, including the optional uvBuffer,
        // has been built.
        interleave();
    }

    // Decodes the bitmap resource, creates one GL texture name, uploads the bitmap as mip level 0
    // with linear filtering, then unbinds. It needs a current GL context and returns the new
    // texture name.
    public int loadTexture( GL10 gl, Context context, int id ) {
        int[] tm = new int[1];
        Bitmap tempImage = BitmapFactory.decodeResource( context.getResources(), id );
        gl.glGenTextures( 1, tm, 0 );
        gl.glBindTexture( GL10.GL_TEXTURE_2D, tm[0] );
        GLUtils.texImage2D( GL10.GL_TEXTURE_2D, 0, tempImage, 0 );
        gl.glTexParameterf( GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MIN_FILTER, GL10.GL_LINEAR );
        gl.glTexParameterf( GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MAG_FILTER, GL10.GL_LINEAR );
        // Recycling is done only after texImage2D has copied the pixels into the texture.
        tempImage.recycle();

        gl.glBindTexture( GL10.GL_TEXTURE_2D, 0 );
        return tm[0];
    }

    // Blending is always enabled first. Modes 1 and 3 turn it off, 4 sets alpha blending and 2
    // sets additive blending; any other mode leaves it on with the previous blend function.
    public void setBlendMode( int mode ) {
        GLES20.glEnable( GLES20.GL_BLEND );
        if ( mode == 1 ) {
            GLES20.glDisable( GLES20.GL_BLEND );
        } else if ( mode == 4 ) {
            GLES20.glBlendFunc( GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA );
        } else if ( mode == 2 ) {
            GLES20.glBlendFunc( GLES20.GL_ONE, GLES20.GL_ONE );
        } else if ( mode == 3 ) {
            GLES20.glDisable( GLES20.GL_BLEND );
        }
    }

    // A non-negative textureId argument wins over the stored texture. If both are negative, no
    // texture is bound and the current binding stays.
    public void draw( GL10 gl, int shHandle, int shNormal, int shColor, int shUv, int textureId ) {
        if ( textureId >= 0 ) {
            GLES20.glActiveTexture( GLES20.GL_TEXTURE0 );
            GLES20.glBindTexture( GLES20.GL_TEXTURE_2D, textureId );
        } else if ( this.textureId >= 0 ) {
            GLES20.glActiveTexture( GLES20.GL_TEXTURE0 );
            GLES20.glBindTexture( GLES20.GL_TEXTURE_2D, this.textureId );
        }

        // Back-face culling is turned on and left on after drawing.
        GLES20.glEnable( GLES20.GL_CULL_FACE );
        GLES20.glCullFace( GLES20.GL_BACK );

        // Each attribute pointer starts at the buffer's current float position, so the position
        // must be set before each glVertexAttribPointer call. With a 48-byte stride, every vertex
        // advances 12 floats.
        interleavedBuffer.position( 0 );
        GLES20.glVertexAttribPointer( shHandle, 3, GLES20.GL_FLOAT, false, stride, interleavedBuffer );
        GLES20.glEnableVertexAttribArray( shHandle );

        interleavedBuffer.position( 3 );

        // Normal and color attributes are optional and skipped for a negative handle; position and
        // uv are always set. Attribute arrays stay enabled after the draw.
        if ( shNormal >= 0 ) {
            GLES20.glVertexAttribPointer( shNormal, 3, GLES20.GL_FLOAT, false, stride, interleavedBuffer );
            GLES20.glEnableVertexAttribArray( shNormal );
        }

        interleavedBuffer.position( 6 );
        if ( shColor >= 0 ) {
            GLES20.glVertexAttribPointer( shColor, 4, GLES20.GL_FLOAT, false, stride, interleavedBuffer );
            GLES20.glEnableVertexAttribArray( shColor );
        }

        interleavedBuffer.position( 10 );
        // uv is always bound; a mesh built without uvs supplies zeros here.
        GLES20.glVertexAttribPointer( shUv, 2, GLES20.GL_FLOAT, false, stride, interleavedBuffer );
        GLES20.glEnableVertexAttribArray( shUv );

        // With slices 16 and stacks 8 this draws 16 * 2 * 8 + 2 = 258 vertices from the buffer
        // start.
        GLES20.glDrawArrays( GLES20.GL_TRIANGLE_STRIP, 0, slices * 2 * stacks + 2 );
    }
}
