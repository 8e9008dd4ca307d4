/*
 * Checks two Glide and ImageDecoder helpers under Robolectric. IdentityTransformation returns the
 * resource it is given, and the allocator and memory-policy helpers set their values on a decoder
 * that is really decoding an image.
 */
package app.image.decode

import android.graphics.ImageDecoder
import com.bumptech.glide.load.Transformation
import com.bumptech.glide.load.resource.SimpleResource
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.nio.ByteBuffer
import javax.imageio.ImageIO

@RunWith(RobolectricTestRunner::class)
class ImageDecodeTest {
    @Test
    fun identityTransformationHandsGlideTheSameResource() {
        val resource = SimpleResource("image")
        @Suppress("UNCHECKED_CAST")
        val transformation = IdentityTransformation.INSTANCE as Transformation<String>
        assertSame(resource, transformation.transform(RuntimeEnvironment.getApplication(), resource, 10, 20))
    }

    @Test
    fun policiesAreSetOnARealDecoder() {
        // ImageIO writes a blank 4 by 3 ARGB PNG in memory, so the decoder gets a real image
        // without a test asset.
        val png = ByteArrayOutputStream().also { ImageIO.write(BufferedImage(4, 3, BufferedImage.TYPE_INT_ARGB), "png", it) }
        // -1 matches no ImageDecoder allocator or memory-policy constant, so the asserts fail if
        // the header listener never ran.
        var allocator = -1
        var memoryPolicy = -1
        // decodeBitmap calls this listener with the decoder before decoding, which is the point
        // where the policies can be set and read back.
        ImageDecoder.decodeBitmap(ImageDecoder.createSource(ByteBuffer.wrap(png.toByteArray()))) { decoder, _, _ ->
            ImageDecoderAllocator.useHardwareAllocator(decoder)
            ImageDecoderMemoryPolicy.useLowRamMemoryPolicy(decoder)
            allocator = decoder.allocator
            memoryPolicy = decoder.memorySizePolicy
        }
        assertEquals(ImageDecoder.ALLOCATOR_HARDWARE, allocator)
        assertEquals(ImageDecoder.MEMORY_POLICY_LOW_RAM, memoryPolicy)
    }
}
