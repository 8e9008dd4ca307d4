/*
 * Checks that ViewModelFactory builds each listed view-model class when handed the matching
 * repository. It also checks that the factory throws for an unlisted class or for a repository of
 * the wrong type. Repositories are built on proxies of ApiService and ApiInterface, so no real
 * service is involved.
 */
package base

import androidx.lifecycle.ViewModel
import app.symenex.android.repository.CategoryRepository
import app.symenex.android.repository.UnusedRepository
import i6.ApiInterface
import i6.ApiService
import l6.*
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import repository.ProductCategoryRepository
import viewmodel.*
import java.lang.reflect.Proxy

@RunWith(RobolectricTestRunner::class)
class ViewModelFactoryTest {
    /**
     * Every method of the proxy returns null, and a call to one with a primitive return type would
     * throw NullPointerException.
     */
    private inline fun <reified T> service(): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, _, _ -> null } as T

    @Test
    fun createsEveryViewModelWithItsRepository() {
        val shop = service<ApiService>()
        val builder = service<ApiInterface>()
        // 31 pairs of a view-model class and the repository the factory must be given for it.
        // ProductListRepository serves two of them, and the builder proxy backs the repositories
        // that take ApiInterface.
        val cases: Map<Class<out ViewModel>, ApiHelper> = mapOf(
            SplashViewModel::class.java to SplashRepository(builder),
            MyAppsViewModel::class.java to MyAppsRepository(builder),
            MenuViewModel::class.java to MenuRepository(builder),
            PagesViewModel::class.java to PagesRepository(shop),
            PostListViewModel::class.java to PostListRepository(shop),
            LoginViewModel::class.java to LoginRepository(shop),
            ForgotPasswordViewModel::class.java to ForgotPasswordRepository(shop),
            ProfileViewModel::class.java to ProfileRepository(shop),
            UnusedViewModel::class.java to UnusedRepository(builder),
            DetailsViewModel::class.java to DetailsRepository(shop),
            WebviewViewModel::class.java to WebviewRepository(shop),
            CustomPageViewModel::class.java to CustomPageRepository(shop),
            ProductPagingViewModel::class.java to ProductRepository(shop),
            HomeViewModel::class.java to HomeRepository(shop),
            CategoryViewModel::class.java to CategoryRepository(shop),
            ProductDetailsViewModel::class.java to ProductDetailsRepository(shop),
            ProductListViewModel::class.java to ProductListRepository(shop),
            ProductCategoryViewModel::class.java to ProductCategoryRepository(shop),
            ReviewsViewModel::class.java to ReviewRepository(shop),
            UserProfileViewModel::class.java to BillingRepository(shop),
            ShippingViewModel::class.java to ShippingRepository(builder),
            CartViewModel::class.java to CartRepository(shop),
            CouponViewModel::class.java to ApplyCouponRepository(shop),
            RewardsViewModel::class.java to RewardsRepository(shop),
            FieldEditorViewModel::class.java to FieldEditorRepository(shop),
            AddressViewModel::class.java to AddressRepository(shop),
            AdditionalFieldViewModel::class.java to AdditionalFieldRepository(shop),
            PaymentsViewModel::class.java to PaymentsRepository(shop),
            MyOrdersViewModel::class.java to OrdersRepository(shop),
            ProductListFilterViewModel::class.java to ProductListRepository(shop),
            DefaultErrorViewModel::class.java to DefaultErrorRepository(builder),
        )
        for ((modelClass, repository) in cases) {
            // A fresh factory is built per pair because it holds one repository, and the
            // application is its second argument.
            val model = ViewModelFactory(repository, RuntimeEnvironment.getApplication()).create(modelClass)
            // The simple name in the message tells which class failed.
            assertTrue(modelClass.simpleName, modelClass.isInstance(model))
        }
    }

    @Test
    fun anUnlistedClassOrAnotherRepositoryThrows() {
        // The second argument is null here, and both calls throw before any view model is
        // returned.
        val factory = ViewModelFactory(MenuRepository(service()), null)
        // CartSharedViewModel is not among the pairs above, so the factory rejects it with
        // IllegalArgumentException.
        assertThrows(IllegalArgumentException::class.java) { factory.create(CartSharedViewModel::class.java) }
        // HomeViewModel is handled, but a MenuRepository cannot be cast to the repository it
        // needs.
        assertThrows(ClassCastException::class.java) { factory.create(HomeViewModel::class.java) }
    }
}
