/*
 * Renders a scrollable Compose address form whose fields start from a view model and are handed to
 * the form context's saveAddress when the continue button is tapped. On each composition, invoke
 * first passes login status from shared preferences, default data and saved country data to the
 * view model. It then keeps every field in remembered state, seeded once from that view model's
 * getters. The country name field becomes a read-only dropdown when the country list from ApiData
 * is non-empty. The state field becomes a dropdown once the chosen country name matches an entry
 * that has states; otherwise both are plain text inputs. Colors, fonts, strings and flags come
 * from the form context and theme helpers, and an optional set-as-default toggle writes straight
 * back to the form context.
 */
package app.coupon

import android.content.Context.MODE_PRIVATE
import android.graphics.Color.parseColor
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.unit.toSize
import app.symenex.android.R
import app.symenex.android.network.ApiData
import app.symenex.android.network.models.countries.CountryDataItem
import theme.AppTheme
import theme.buttonShape
import theme.colorOf
import theme.gradientBrush
import theme.primaryTextColor
import theme.proximanova400
import theme.proximanove700
import theme.radioUncheckedIcon
import theme.secondaryTextColor
import theme.themeMode
import theme.themedColor

/**
 * Holds only the form context. Every color, string, flag and the view model are read from it
 * during composition, so a later composition picks up the context's current values.
 */
class CountryPickerScreen (
  private val fragment: FormContext
) {
  /**
   * A composable function, so the whole form runs in one restartable scope. Any state read below,
   * such as countryName or stateList, makes this body run again, and that also repeats the view
   * model setup calls at its top.
   */
  @Composable
  operator fun invoke() {
    // The background comes before verticalScroll in the chain, so it fills the Column's on-screen
    // bounds while the fields and button scroll inside.
    Column(
      modifier = Modifier
        .background(fragment.backgroundColor)
        .verticalScroll(rememberScrollState())
    ) {
      val CouponMdl = fragment.viewModel
      val requireContext = fragment.requireContext()
      // Read from the private preferences file on every composition; a missing key counts as
      // logged out because of the false default.
      CouponMdl.setLoginStatus(requireContext.getSharedPreferences("CMS_SHARED_PREFERENCES",
        MODE_PRIVATE).getBoolean("isLoggedIn", false))
      // ApiData.instance must be set before this screen composes; the !! here and on the later
      // ApiData calls throws a NullPointerException otherwise.
      CouponMdl.Defaultdata(ApiData.instance!!.loadDefaultData(fragment.requireContext()))
      CouponMdl.setSavedCountryList(fragment.mainCountriesList)
      // These setters run before the remembered states below call the view model getters, so on
      // first composition those getters run after this data has been passed in.
      CouponMdl.setSavedSelectedCountyy(ApiData.instance!!.FetchSAved(fragment.requireContext()))
      // remember has no keys, so each getter is read only on first composition. Later view model
      // changes do not reach these fields, and edits live in these states until the continue
      // button passes them on.
      val firstName = remember { mutableStateOf(CouponMdl.firstnn()) }
      val country = remember { mutableStateOf(CouponMdl.countryLL()) }
      val line1 = remember { mutableStateOf(CouponMdl.line1LL()) }
      val line2 = remember { mutableStateOf(CouponMdl.line2LL()) }
      val city = remember { mutableStateOf(CouponMdl.cityLL()) }
      val countryName = remember { mutableStateOf(CouponMdl.countrynameLL()) }
      val zip = remember { mutableStateOf(CouponMdl.zipLL()) }
      val email = remember { mutableStateOf(CouponMdl.emailLL()) }
      val phoneNo = remember { mutableStateOf(CouponMdl.phone_noLL()) }
      val stateName = remember { mutableStateOf(CouponMdl.stateLL()) }
      val flag = remember { mutableStateOf(CouponMdl.flagLL()) }
      // Open flag for the country dropdown; both the tap overlay's click handler and the menu's
      // dismiss handler receive it.
      val countryExpanded = remember { mutableStateOf(false) }
      // Not remembered, so the country list is fetched again on each composition; whether its
      // names are empty decides if the country field is a picker.
      val countryItems = ApiData.instance!!.getCountryList(fragment.requireContext())
      val countryList = countryItems.map { it.name }
      val stateExpanded = remember { mutableStateOf(false) }
      // Remembered so the state names survive recomposition; it starts empty and is overwritten
      // below only when a country matches.
      val stateList = remember { mutableStateOf( arrayListOf<String>()) }
      // The state list follows the currently selected country
      val matchingCountries = ArrayList<CountryDataItem>()
      // Exact, case-sensitive comparison against the current countryName; for example 'Canada'
      // matches an item named 'Canada' but not one named 'canada'.
      for (item in countryItems) { if (item.name == countryName.value) { matchingCountries.add(item) } }
      // If names repeat, only the first match's states are used. Example: countryName 'Canada' and
      // an item with states Ontario and Quebec set stateList to [Ontario, Quebec], which turns the
      // state field into a dropdown. With no match, stateList is left as it was: empty on first
      // composition, or an earlier country's states afterwards.
      if (matchingCountries.isNotEmpty()) {
        val stateNames = ArrayList(matchingCountries.first().states.map { it.name })
        stateList.value = stateNames
      }
      // Pixel size shared by both dropdown fields, which both hand it to SizeMeasurer. It starts
      // at Size.Zero, and each menu converts its width to dp, e.g. 984 px at density 3.0 gives 328
      // dp.
      val textFieldSize = remember { mutableStateOf(Size.Zero) }

      Row(
        modifier = Modifier
          .padding(16.dp, 19.7.dp, 16.dp, 0.dp)
          .background(fragment.fieldBackgroundColor)
      ) {
        // onValueChange gets a StringFieldSetter built around this field's own state; the shown
        // value and the value later saved both come from firstName.
        TextField(
          value = firstName.value,
          onValueChange = StringFieldSetter(firstName),
          modifier = Modifier
            .fillMaxWidth()
            .border(BorderStroke(1.dp, fragment.borderColor), RoundedCornerShape(5.dp))
            .height(52.dp),
          textStyle = TextStyle(
            color = fragment.textColor,
            fontSize = 14.sp,
            fontWeight = FontWeight.Normal,
            fontFamily = proximanove700()
          ),
          label = { Text(text = "First Name", color = fragment.textColor) },
          placeholder = { Text(text = "First Name") },
          singleLine = true,
          colors = TextFieldDefaults.textFieldColors(
            backgroundColor = Color.Transparent,
            cursorColor = fragment.cursorColor,
            focusedIndicatorColor = Color.Transparent,
            unfocusedIndicatorColor = Color.Transparent,
            focusedLabelColor = fragment.labelColor
          )
        )
      }

      Row(
        modifier = Modifier
          .padding(16.dp, 10.dp, 16.dp, 0.dp)
          .background(fragment.fieldBackgroundColor)
      ) {
        // Bound to the country state, which is separate from countryName further down. Both are
        // saved, but only countryName decides the state list and the picker.
        TextField(
          value = country.value,
          onValueChange = StringFieldSetter(country),
          modifier = Modifier
            .fillMaxWidth()
            .border(BorderStroke(1.dp, fragment.borderColor), RoundedCornerShape(5.dp))
            .height(52.dp),
          textStyle = TextStyle(
            color = fragment.textColor,
            fontSize = 14.sp,
            fontWeight = FontWeight.Normal,
            fontFamily = proximanove700()
          ),
          label = { CountryFieldContent(fragment)(currentComposer, 0) },
          placeholder = { Text(text = "Country") },
          singleLine = true,
          colors = TextFieldDefaults.textFieldColors(
            backgroundColor = Color.Transparent,
            cursorColor = fragment.cursorColor,
            focusedIndicatorColor = Color.Transparent,
            unfocusedIndicatorColor = Color.Transparent,
            focusedLabelColor = fragment.labelColor
          )
        )
      }

      Row(
        modifier = Modifier
          .padding(16.dp, 10.dp, 16.dp, 0.dp)
          .background(fragment.fieldBackgroundColor)
      ) {
        TextField(
          value = line1.value,
          onValueChange = StringFieldSetter(line1),
          modifier = Modifier
            .fillMaxWidth()
            .border(BorderStroke(1.dp, fragment.borderColor), RoundedCornerShape(5.dp))
            .height(52.dp),
          textStyle = TextStyle(
            color = fragment.textColor,
            fontSize = 14.sp,
            fontWeight = FontWeight.Normal,
            fontFamily = proximanove700()
          ),
          label = { AddressLine1FieldContent(fragment)(currentComposer, 0) },
          placeholder = { Text(text = "Address Line 1") },
          singleLine = true,
          colors = TextFieldDefaults.textFieldColors(
            backgroundColor = Color.Transparent,
            cursorColor = fragment.cursorColor,
            focusedIndicatorColor = Color.Transparent,
            unfocusedIndicatorColor = Color.Transparent,
            focusedLabelColor = fragment.labelColor
          )
        )
      }

      // This is a separator: a dashed hairline along the top edge of this 1dp-high canvas, inset
      // 16dp on each side with 19dp above and below.
      Canvas(
        modifier = Modifier
          .padding(16.dp, 19.dp)
          .fillMaxWidth()
          .height(1.dp),
        onDraw = DashedLineDrawer(fragment)
      )

      // Top padding is 0dp because the separator above already adds 19dp below its line.
      Row(
        modifier = Modifier
          .padding(16.dp, 0.dp, 16.dp, 0.dp)
          .background(fragment.fieldBackgroundColor)
      ) {
        TextField(
          value = line2.value,
          onValueChange = StringFieldSetter(line2),
          modifier = Modifier
            .fillMaxWidth()
            .border(BorderStroke(1.dp, fragment.borderColor), RoundedCornerShape(5.dp))
            .height(52.dp),
          textStyle = TextStyle(
            color = fragment.textColor,
            fontSize = 14.sp,
            fontWeight = FontWeight.Normal,
            fontFamily = proximanove700()
          ),
          label = { AddressLine2FieldContent(fragment)(currentComposer, 0) },
          placeholder = { Text(text = "Address Line 2") },
          singleLine = true,
          colors = TextFieldDefaults.textFieldColors(
            backgroundColor = Color.Transparent,
            cursorColor = fragment.cursorColor,
            focusedIndicatorColor = Color.Transparent,
            unfocusedIndicatorColor = Color.Transparent,
            focusedLabelColor = fragment.labelColor
          )
        )
      }

      // KeyboardType.Text is stated only here; it is also the keyboard type the other fields get
      // by default.
      Row(
        modifier = Modifier
          .padding(16.dp, 10.dp, 16.dp, 0.dp)
          .background(fragment.fieldBackgroundColor)
      ) {
        TextField(
          value = city.value,
          onValueChange = StringFieldSetter(city),
          modifier = Modifier
            .fillMaxWidth()
            .border(BorderStroke(1.dp, fragment.borderColor), RoundedCornerShape(5.dp))
            .height(52.dp),
          textStyle = TextStyle(
            color = fragment.textColor,
            fontSize = 14.sp,
            fontWeight = FontWeight.Normal,
            fontFamily = proximanove700()
          ),
          label = { CityFieldContent(fragment)(currentComposer, 0) },
          placeholder = { Text(text = "City") },
          keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Text),
          singleLine = true,
          colors = TextFieldDefaults.textFieldColors(
            backgroundColor = Color.Transparent,
            cursorColor = fragment.cursorColor,
            focusedIndicatorColor = Color.Transparent,
            unfocusedIndicatorColor = Color.Transparent,
            focusedLabelColor = fragment.labelColor
          )
        )
      }

      // The same dashed separator, placed between City and the country picker.
      Canvas(
        modifier = Modifier
          .padding(16.dp, 19.dp)
          .fillMaxWidth()
          .height(1.dp),
        onDraw = DashedLineDrawer(fragment)
      )

      // A Box rather than a Row, so the invisible overlay can stack on top of the text field and
      // match its size.
      Box(
        modifier = Modifier
          .padding(16.dp, 0.dp, 16.dp, 0.dp)
          .background(fragment.fieldBackgroundColor)
      ) {
        // With no countries loaded, the field falls back to free text entry with no dropdown and
        // no size measuring.
        if (countryList.isEmpty()) {
          TextField(
            value = countryName.value,
            onValueChange = StringFieldSetter(countryName),
            modifier = Modifier
              .fillMaxWidth()
              .border(BorderStroke(1.dp, fragment.borderColor), RoundedCornerShape(5.dp))
              .height(52.dp),
            textStyle = TextStyle(
              color = fragment.textColor,
              fontSize = 14.sp,
              fontWeight = FontWeight.Normal,
              fontFamily = proximanove700()
            ),
            label = { CountryFieldContent(fragment)(currentComposer, 0) },
            placeholder = { Text(text = "Country") },
            singleLine = true,
            colors = TextFieldDefaults.textFieldColors(
              backgroundColor = Color.Transparent,
              cursorColor = fragment.cursorColor,
              focusedIndicatorColor = Color.Transparent,
              unfocusedIndicatorColor = Color.Transparent,
              focusedLabelColor = fragment.labelColor
            )
          )
        } else {
          // Read-only, so typing cannot change countryName; the dropdown content receives
          // countryName instead. onGloballyPositioned sits before height in the chain and is given
          // the shared textFieldSize.
          TextField(
            value = countryName.value,
            onValueChange = StringFieldSetter(countryName),
            modifier = Modifier
              .fillMaxWidth()
              .border(BorderStroke(1.dp, fragment.borderColor), RoundedCornerShape(5.dp))
              .onGloballyPositioned(SizeMeasurer(textFieldSize))
              .height(52.dp),
            readOnly = true,
            textStyle = TextStyle(
              color = fragment.textColor,
              fontSize = 14.sp,
              fontWeight = FontWeight.Normal,
              fontFamily = proximanove700()
            ),
            label = { CountryFieldContent(fragment)(currentComposer, 0) },
            placeholder = { Text(text = "Select Country") },
            trailingIcon = {
              IconContent(fragment)(currentComposer, 0)
            },
            singleLine = true,
            colors = TextFieldDefaults.textFieldColors(
              backgroundColor = Color.Transparent,
              cursorColor = fragment.cursorColor,
              focusedIndicatorColor = Color.Transparent,
              unfocusedIndicatorColor = Color.Transparent,
              focusedLabelColor = fragment.labelColor
            )
          )
          // Invisible overlay that opens the dropdown when the field is tapped
          Box(
            modifier = Modifier
              .matchParentSize()
              .alpha(0f)
              .clickable(onClick = ToggleIfCollectionNotEmpty(ArrayList(countryList), countryExpanded))
          )
          // Anchored to the Box, with its width taken from the measured field size and its height
          // capped at 500dp; countryExpanded decides whether it shows.
          DropdownMenu(
            expanded = countryExpanded.value,
            onDismissRequest = ClearFlag(countryExpanded),
            modifier = Modifier
              .width(with(LocalDensity.current) { textFieldSize.value.width.toDp() })
              .heightIn(max = 500.dp)
              .background(fragment.dropdownColor)
          ) {
            // Receives a fresh copy of the names plus countryName, countryExpanded and stateName.
            // Any change to countryName recomposes this body, and the matching loop above then
            // reloads stateList from the new country.
            DropdownOptionsContent(ArrayList(countryList), countryName, countryExpanded, stateName, fragment)(this, currentComposer, 0)
          }
        }
      }

      Row(
        modifier = Modifier
          .padding(16.dp, 10.dp, 16.dp, 0.dp)
          .background(fragment.fieldBackgroundColor)
      ) {
        TextField(
          value = zip.value,
          onValueChange = StringFieldSetter(zip),
          modifier = Modifier
            .fillMaxWidth()
            .border(BorderStroke(1.dp, fragment.borderColor), RoundedCornerShape(5.dp))
            .height(52.dp),
          textStyle = TextStyle(
            color = fragment.textColor,
            fontSize = 14.sp,
            fontWeight = FontWeight.Normal,
            fontFamily = proximanove700()
          ),
          label = { ZipCodeFieldContent(fragment)(currentComposer, 0) },
          placeholder = { Text(text = "Zip") },
          singleLine = true,
          colors = TextFieldDefaults.textFieldColors(
            backgroundColor = Color.Transparent,
            cursorColor = fragment.cursorColor,
            focusedIndicatorColor = Color.Transparent,
            unfocusedIndicatorColor = Color.Transparent,
            focusedLabelColor = fragment.labelColor
          )
        )
      }

      Row(
        modifier = Modifier
          .padding(16.dp, 10.dp, 16.dp, 0.dp)
          .background(fragment.fieldBackgroundColor)
      ) {
        TextField(
          value = email.value,
          onValueChange = StringFieldSetter(email),
          modifier = Modifier
            .fillMaxWidth()
            .border(BorderStroke(1.dp, fragment.borderColor), RoundedCornerShape(5.dp))
            .height(52.dp),
          textStyle = TextStyle(
            color = fragment.textColor,
            fontSize = 14.sp,
            fontWeight = FontWeight.Normal,
            fontFamily = proximanove700()
          ),
          label = { EmailFieldContent(fragment)(currentComposer, 0) },
          placeholder = { Text(text = "Email") },
          singleLine = true,
          colors = TextFieldDefaults.textFieldColors(
            backgroundColor = Color.Transparent,
            cursorColor = fragment.cursorColor,
            focusedIndicatorColor = Color.Transparent,
            unfocusedIndicatorColor = Color.Transparent,
            focusedLabelColor = fragment.labelColor
          )
        )
      }

      Row(
        modifier = Modifier
          .padding(16.dp, 10.dp, 16.dp, 0.dp)
          .background(fragment.fieldBackgroundColor)
      ) {
        TextField(
          value = phoneNo.value,
          onValueChange = StringFieldSetter(phoneNo),
          modifier = Modifier
            .fillMaxWidth()
            .border(BorderStroke(1.dp, fragment.borderColor), RoundedCornerShape(5.dp))
            .height(52.dp),
          textStyle = TextStyle(
            color = fragment.textColor,
            fontSize = 14.sp,
            fontWeight = FontWeight.Normal,
            fontFamily = proximanove700()
          ),
          label = { PhoneFieldContent(fragment)(currentComposer, 0) },
          placeholder = { Text(text = "Phone Number") },
          singleLine = true,
          colors = TextFieldDefaults.textFieldColors(
            backgroundColor = Color.Transparent,
            cursorColor = fragment.cursorColor,
            focusedIndicatorColor = Color.Transparent,
            unfocusedIndicatorColor = Color.Transparent,
            focusedLabelColor = fragment.labelColor
          )
        )
      }

      // Same Box-with-overlay layout as the country picker, with 10dp above.
      Box(
        modifier = Modifier
          .padding(16.dp, 10.dp, 16.dp, 0.dp)
          .background(fragment.fieldBackgroundColor)
      ) {
        // stateList stays empty until a country with states has matched; while it is empty, the
        // state is typed freely.
        if (stateList.value.isEmpty()) {
          TextField(
            value = stateName.value,
            onValueChange = StringFieldSetter(stateName),
            modifier = Modifier
              .fillMaxWidth()
              .border(BorderStroke(1.dp, fragment.borderColor), RoundedCornerShape(5.dp))
              .height(52.dp),
            textStyle = TextStyle(
              color = fragment.textColor,
              fontSize = 14.sp,
              fontWeight = FontWeight.Normal,
              fontFamily = proximanove700()
            ),
            label = { StateFieldContent(fragment)(currentComposer, 0) },
            placeholder = { Text(text = "State") },
            singleLine = true,
            colors = TextFieldDefaults.textFieldColors(
              backgroundColor = Color.Transparent,
              cursorColor = fragment.cursorColor,
              focusedIndicatorColor = Color.Transparent,
              unfocusedIndicatorColor = Color.Transparent,
              focusedLabelColor = fragment.labelColor
            )
          )
        } else {
          // Unlike the country picker, this field is not readOnly, but the overlay declared after
          // it sits on top and takes the taps. It also feeds the shared textFieldSize.
          TextField(
            value = stateName.value,
            onValueChange = StringFieldSetter(stateName),
            modifier = Modifier
              .fillMaxWidth()
              .border(BorderStroke(1.dp, fragment.borderColor), RoundedCornerShape(5.dp))
              .onGloballyPositioned(SizeMeasurer(textFieldSize))
              .height(52.dp),
            textStyle = TextStyle(
              color = fragment.textColor,
              fontSize = 14.sp,
              fontWeight = FontWeight.Normal,
              fontFamily = proximanove700()
            ),
            label = { StateFieldContent(fragment)(currentComposer, 0) },
            placeholder = { Text(text = "Select State") },
            trailingIcon = {
              Icon(Icons.Filled.ArrowDropDown, contentDescription = null)
            },
            singleLine = true,
            colors = TextFieldDefaults.textFieldColors(
              backgroundColor = Color.Transparent,
              cursorColor = fragment.cursorColor,
              focusedIndicatorColor = Color.Transparent,
              unfocusedIndicatorColor = Color.Transparent,
              focusedLabelColor = fragment.labelColor
            )
          )
          // Invisible overlay that opens the dropdown when the field is tapped
          Box(
            modifier = Modifier
              .matchParentSize()
              .alpha(0f)
              .clickable(onClick = ToggleIfListNotEmpty(stateList, stateExpanded))
          )
          // Driven by stateExpanded, with the same width and height rules as the country menu.
          DropdownMenu(
            expanded = stateExpanded.value,
            onDismissRequest = ClearFlag(stateExpanded),
            modifier = Modifier
              .width(with(LocalDensity.current) { textFieldSize.value.width.toDp() })
              .heightIn(max = 500.dp)
              .background(fragment.dropdownColor)
          ) {
            // Gets the stateList state itself rather than a copy, along with stateName and
            // stateExpanded.
            DropdownItemsContent(stateList, stateName, stateExpanded, fragment)(this, currentComposer, 0)
          }
        }
      }

      Row(
        modifier = Modifier
          .padding(16.dp, 10.dp, 16.dp, 0.dp)
          .background(fragment.fieldBackgroundColor)
      ) {
        // Flag is free text and is passed ninth to saveAddress.
        TextField(
          value = flag.value,
          onValueChange = StringFieldSetter(flag),
          modifier = Modifier
            .fillMaxWidth()
            .border(BorderStroke(1.dp, fragment.borderColor), RoundedCornerShape(5.dp))
            .height(52.dp),
          textStyle = TextStyle(
            color = fragment.textColor,
            fontSize = 14.sp,
            fontWeight = FontWeight.Normal,
            fontFamily = proximanove700()
          ),
          label = { Text(text = "Flag", color = fragment.textColor) },
          placeholder = { Text(text = "Flag") },
          singleLine = true,
          colors = TextFieldDefaults.textFieldColors(
            backgroundColor = Color.Transparent,
            cursorColor = fragment.cursorColor,
            focusedIndicatorColor = Color.Transparent,
            unfocusedIndicatorColor = Color.Transparent,
            focusedLabelColor = fragment.labelColor
          )
        )
      }

      // showSetDefault is read on each composition. isDefault is remembered inside this branch, so
      // if the branch leaves and returns, the toggle is seeded again from
      // fragment.isDefaultAddress.
      if (fragment.showSetDefault) {
        val isDefault = remember { mutableStateOf(fragment.isDefaultAddress) }
        Row(
          modifier = Modifier
            .padding(16.dp, 20.dp, 16.dp, 0.dp)
            .clickable {
              // The local state flips first and is then copied to the form context, so the drawn
              // icon and the stored flag hold the same value.
              isDefault.value = !isDefault.value
              fragment.isDefaultAddress = isDefault.value
            },
          verticalAlignment = Alignment.CenterVertically
        ) {
          // The checked icon has a dark variant for AppTheme.Mode.DARK; the unchecked icon comes
          // from radioUncheckedIcon in either mode.
          Image(
            painter = painterResource(
              if (isDefault.value) {
                if (themeMode == AppTheme.Mode.DARK) R.drawable.ic_radio_checked_2_dark
                else R.drawable.ic_radio_checked_2
              } else radioUncheckedIcon()
            ),
            contentDescription = "",
            modifier = Modifier.size(20.dp)
          )
          Text(
            text = fragment.getString(R.string.setDefault),
            modifier = Modifier.padding(6.dp, 0.dp, 0.dp, 0.dp),
            fontSize = 14.sp,
            fontWeight = FontWeight.Normal,
            fontFamily = proximanova400()
          )
        }
      }

      // When colorSchemes returns null, a null scheme is passed to themedColor; otherwise only the
      // first scheme is used.
      val colorSchemes = AppTheme.colorSchemes()
      val colorScheme = if (colorSchemes != null) colorSchemes[0] else null
      val buttonTextColor = themedColor(primaryTextColor, secondaryTextColor, colorScheme)
      // The style says 14sp, but the Text below passes 16sp directly, and an explicit parameter
      // wins over the style, so the label renders at 16sp.
      val buttonTextStyle = TextStyle(
        color = buttonTextColor,
        fontSize = 14.sp,
        fontWeight = FontWeight.Bold,
        fontFamily = proximanova400()
      )
      fragment.defaultData.theme?.base_style?.button_color_object?.app_data?.let { colorOf(it) }
      fragment.defaultData.theme?.base_style?.button_color?.let { Color(parseColor(it)) }

      // The background is given the button shape itself, so the gradient is drawn rounded on its
      // own; clickable comes before clip in the chain.
      Box(
        modifier = Modifier
          .padding(16.dp, 20.dp)
          .fillMaxWidth()
          .background(gradientBrush(AppTheme.buttonColors()), buttonShape())
          .clickable {
            // Values are read from the states at tap time, so the latest edits are saved.
            // Arguments are positional: line2 goes third and line1 tenth, so any change to
            // saveAddress's parameters means reordering this call to match.
            fragment.saveAddress(
              firstName.value, country.value, line2.value, city.value, countryName.value,
              zip.value, phoneNo.value, stateName.value, flag.value, line1.value, email.value
            )
          }
          .clip(buttonShape())
      ) {
        // Centered with 12.3dp padding on every side, so the text and its padding set the button's
        // height rather than a fixed size.
        Text(
          text = fragment.getString(R.string.continue_),
          modifier = Modifier
            .align(Alignment.Center)
            .padding(12.3.dp),
          fontSize = 16.sp,
          style = buttonTextStyle
        )
      }
    }
  }
}
