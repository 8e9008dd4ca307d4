/*
 * Builds a dialog in code from content: title, message and a button that dismisses it, laid out at
 * the bottom of the screen at full width. Dismissing reports to dismissListener.
 */
package bottomsheet

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import dialogs.DismissListener

/** A sheet at the bottom of the screen with a title, a message and one button that closes it. */
class RootBottomSheet : DialogFragment() {
    /**
     * Set content and dismissListener before the dialog is created, since onCreateDialog reads
     * content then.
     */
    var content = RootBottomSheetContent()
    var dismissListener: DismissListener? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // When the content is not dismissible, back and outside taps do not close the sheet; only
        // the button does.
        isCancelable = content.isDismissible
        val context = requireContext()
        // 24dp in pixels: at density 2.0 this is 48px of padding on each side.
        val padding = (24 * resources.displayMetrics.density).toInt()
        val sheet = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(padding, padding, padding, padding)
            addView(TextView(context).apply { text = content.title; textSize = 20f })
            addView(TextView(context).apply { text = content.message })
            addView(Button(context).apply { text = content.buttonText; setOnClickListener { dismiss() } })
        }
        return Dialog(context).apply {
            setContentView(sheet)
            // The window is null-checked. When present, it sits at the bottom and spans the full
            // width with its content's height.
            window?.setGravity(Gravity.BOTTOM)
            window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }

    override fun onDismiss(dialog: android.content.DialogInterface) {
        super.onDismiss(dialog)
        // The listener receives the activity and is called only while the fragment is still
        // attached to one.
        activity?.let { dismissListener?.onDismiss(it) }
    }
}
