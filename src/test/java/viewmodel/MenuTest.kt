/*
 * Checks MenuViewModel against the stub server: primary and secondary menus load by language and
 * place, and a secondary request for a place with no secondary menu yields 404.
 */
package viewmodel

import app.symenex.android.network.ApiResult
import kotlinx.coroutines.runBlocking
import l6.MenuRepository
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testsupport.builderService
import testsupport.startStub

@RunWith(RobolectricTestRunner::class)
class MenuTest {
    private val stub = startStub()

    @After
    fun stop() = stub.stop()

    @Test
    fun primaryAndSecondaryMenusLoadByPlace() = runBlocking {
        val viewModel = MenuViewModel(MenuRepository(builderService()))
        primaryMenuCoroutine(viewModel, "en", "main")
        secondaryMenuCoroutine(viewModel, "en", "footer")
        assertEquals("Main menu", (viewModel.primaryMenu.value as ApiResult.ApiResultSuccess).data?.name)
        assertEquals(listOf("Contact", "FAQ"), (viewModel.secondaryMenu.value as ApiResult.ApiResultSuccess).data?.items?.map { it.title })
        // "main" works as a primary place, but as a secondary place it must give 404.
        secondaryMenuCoroutine(viewModel, "en", "main")
        assertEquals(404, (viewModel.secondaryMenu.value as ApiResult.ApiResultError).errorCode)
    }
}
