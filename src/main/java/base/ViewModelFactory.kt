/*
 * Creates ViewModels for ViewModelProvider from one shared ApiHelper. create walks a when chain to
 * find the requested class, downcasts the repository to the type that ViewModel's constructor
 * takes, and builds it. The caller must supply the repository subclass that fits the requested
 * ViewModel; a mismatch only shows up at run time as a ClassCastException from the cast.
 * application may be null, but the SplashViewModel and DefaultErrorViewModel branches need it.
 */
package base

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import l6.AddressRepository
import l6.AdditionalFieldRepository
import l6.ApplyCouponRepository
import l6.CartRepository
import app.symenex.android.repository.CategoryRepository
import l6.BillingRepository
import l6.CustomPageRepository
import l6.DefaultErrorRepository
import l6.DetailsRepository
import l6.FieldEditorRepository
import l6.ForgotPasswordRepository
import l6.HomeRepository
import l6.LoginRepository
import l6.MenuRepository
import l6.MyAppsRepository
import l6.OrdersRepository
import l6.PagesRepository
import l6.PaymentsRepository
import l6.PostListRepository
import repository.ProductCategoryRepository
import l6.ProductDetailsRepository
import l6.ProductListRepository
import l6.ProductRepository
import l6.ProfileRepository
import l6.ReviewRepository
import l6.RewardsRepository
import app.symenex.android.repository.UnusedRepository
import l6.ShippingRepository
import l6.SplashRepository
import l6.WebviewRepository
import viewmodel.AddressViewModel
import viewmodel.AdditionalFieldViewModel
import viewmodel.BlogsViewModel
import viewmodel.CartViewModel
import viewmodel.CategoryViewModel
import viewmodel.CouponViewModel
import viewmodel.CustomPageViewModel
import viewmodel.DefaultErrorViewModel
import viewmodel.DetailsViewModel
import viewmodel.FieldEditorViewModel
import viewmodel.ForgotPasswordViewModel
import viewmodel.HomeViewModel
import viewmodel.LoginViewModel
import viewmodel.MenuViewModel
import viewmodel.MyAppsViewModel
import viewmodel.MyOrdersViewModel
import viewmodel.PagesViewModel
import viewmodel.PaymentsViewModel
import viewmodel.PostListViewModel
import viewmodel.ProductCategoryViewModel
import viewmodel.ProductListFilterViewModel
import viewmodel.ProductListViewModel
import viewmodel.ProductPagingViewModel
import viewmodel.ProductDetailsViewModel
import viewmodel.ProfileViewModel
import viewmodel.ReviewsViewModel
import viewmodel.RewardsViewModel
import viewmodel.ShippingViewModel
import viewmodel.SplashViewModel
import viewmodel.UnusedViewModel
import viewmodel.UserProfileViewModel
import viewmodel.WebviewViewModel

/**
 * One factory holds one repository, so it can only build the ViewModels whose constructor accepts
 * that repository's type.
 */
class ViewModelFactory(private val repository: ApiHelper,private val application: Application?) : ViewModelProvider.NewInstanceFactory() {

    /**
     * isAssignableFrom is true when modelClass is the branch class or one of its supertypes, and
     * the first match wins. Asking for ViewModel::class.java itself would therefore match the
     * first branch and try to build a SplashViewModel.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // The when result is cast to T without a check. This holds because each branch builds the
        // class it tested for, and that class is assignable to modelClass.
        return when{
            // application!! throws a NullPointerException when the factory was built with a null
            // application.
            modelClass.isAssignableFrom(SplashViewModel::class.java)->SplashViewModel(repository as SplashRepository, application!!)
            modelClass.isAssignableFrom(MyAppsViewModel::class.java)->MyAppsViewModel(repository as MyAppsRepository)
            modelClass.isAssignableFrom(MenuViewModel::class.java)->MenuViewModel(repository as MenuRepository)
            modelClass.isAssignableFrom(PagesViewModel::class.java)->PagesViewModel(repository as PagesRepository)
            modelClass.isAssignableFrom(PostListViewModel::class.java)->PostListViewModel(repository as PostListRepository)
            modelClass.isAssignableFrom(LoginViewModel::class.java)->LoginViewModel(repository as LoginRepository)
            modelClass.isAssignableFrom(ForgotPasswordViewModel::class.java)->ForgotPasswordViewModel(repository as ForgotPasswordRepository)
            modelClass.isAssignableFrom(ProfileViewModel::class.java)->ProfileViewModel(repository as ProfileRepository)
            modelClass.isAssignableFrom(UnusedViewModel::class.java)->UnusedViewModel(repository as UnusedRepository)
            modelClass.isAssignableFrom(DetailsViewModel::class.java)->DetailsViewModel(repository as DetailsRepository)
            // BlogsViewModel and DetailsViewModel both take a DetailsRepository, so one
            // DetailsRepository can back either screen.
            modelClass.isAssignableFrom(BlogsViewModel::class.java)->BlogsViewModel(repository as DetailsRepository)
            modelClass.isAssignableFrom(WebviewViewModel::class.java)->WebviewViewModel(repository as WebviewRepository)
            modelClass.isAssignableFrom(CustomPageViewModel::class.java)->CustomPageViewModel(repository as CustomPageRepository)
            // ProductPagingViewModel takes ProductRepository, not ProductListRepository, so the
            // two product repositories cannot be swapped.
            modelClass.isAssignableFrom(ProductPagingViewModel::class.java)->ProductPagingViewModel(repository as ProductRepository)
            modelClass.isAssignableFrom(HomeViewModel::class.java)->HomeViewModel(repository as HomeRepository)
            modelClass.isAssignableFrom(CategoryViewModel::class.java)->CategoryViewModel(repository as CategoryRepository)
            modelClass.isAssignableFrom(ProductDetailsViewModel::class.java)->ProductDetailsViewModel(repository as ProductDetailsRepository)
            // ProductListRepository serves both this ViewModel and ProductListFilterViewModel
            // further down.
            modelClass.isAssignableFrom(ProductListViewModel::class.java)->ProductListViewModel(repository as ProductListRepository)
            modelClass.isAssignableFrom(ProductCategoryViewModel::class.java)->ProductCategoryViewModel(repository as ProductCategoryRepository)
            modelClass.isAssignableFrom(ReviewsViewModel::class.java)->ReviewsViewModel(repository as ReviewRepository)
            // UserProfileViewModel takes a BillingRepository, not a ProfileRepository. Passing a
            // ProfileRepository here fails at the cast, even though ProfileViewModel above accepts
            // it.
            modelClass.isAssignableFrom(UserProfileViewModel::class.java)->UserProfileViewModel(repository as BillingRepository)
            modelClass.isAssignableFrom(ShippingViewModel::class.java)->ShippingViewModel(repository as ShippingRepository)
            modelClass.isAssignableFrom(CartViewModel::class.java)->CartViewModel(repository as CartRepository)
            // CouponViewModel is paired with ApplyCouponRepository.
            modelClass.isAssignableFrom(CouponViewModel::class.java)->CouponViewModel(repository as ApplyCouponRepository)
            modelClass.isAssignableFrom(RewardsViewModel::class.java)->RewardsViewModel(repository as RewardsRepository)
            modelClass.isAssignableFrom(FieldEditorViewModel::class.java)->FieldEditorViewModel(repository as FieldEditorRepository)
            modelClass.isAssignableFrom(AddressViewModel::class.java)->AddressViewModel(repository as AddressRepository)
            modelClass.isAssignableFrom(AdditionalFieldViewModel::class.java)->AdditionalFieldViewModel(repository as AdditionalFieldRepository)
            modelClass.isAssignableFrom(AdditionalFieldViewModel::class.java)->AdditionalFieldViewModel(repository as AdditionalFieldRepository)
            modelClass.isAssignableFrom(PaymentsViewModel::class.java)->PaymentsViewModel(repository as PaymentsRepository)
            // MyOrdersViewModel takes OrdersRepository.
            modelClass.isAssignableFrom(MyOrdersViewModel::class.java)->MyOrdersViewModel(repository as OrdersRepository)
            modelClass.isAssignableFrom(ProductListFilterViewModel::class.java)->ProductListFilterViewModel(repository as ProductListRepository)
            // Like SplashViewModel, this branch needs a non-null application. A class matched by
            // no branch falls through to the IllegalArgumentException below.
            modelClass.isAssignableFrom(DefaultErrorViewModel::class.java)->DefaultErrorViewModel(repository as DefaultErrorRepository,application!!)
            else -> throw IllegalArgumentException("------ViewModel Class not found!")
        }  as T
    }

}
