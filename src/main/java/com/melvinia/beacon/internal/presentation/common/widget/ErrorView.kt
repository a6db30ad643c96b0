/*
 * Renders an error state from a sealed ErrorType. setErrorType picks a title, description, icon
 * and optional action for the given case, then writes them into the inflated binding in one pass.
 * Text for the built-in cases comes from a ChatHeaderStrings instance fetched through Koin, while
 * the other cases carry caller-supplied text. The action button is shown only when the case
 * carries an ErrorAction.
 */
package com.melvinia.beacon.internal.presentation.common.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.melvinia.beacon.ui.R
import app.dispatch4.ChatHeaderStrings
import databinding.HsBeaconViewErrorBinding
import org.koin.core.component.KoinComponent as KoinComponentContract
import views.hide
import views.setVisible
import views.show
import network.ServerException
import java.io.IOException
import java.net.SocketTimeoutException

class ErrorView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr),
  KoinComponentContract {

  /**
   * Inflates with attachToParent set to true, so the layout's views become children of this view
   * when it is constructed.
   */
  private val binding = HsBeaconViewErrorBinding.inflate(LayoutInflater.from(context), this, true)
  /**
   * Resolved lazily from Koin on first read, so Koin must be started before any branch or button
   * fallback reads a string.
   */
  private val stringResolver: ChatHeaderStrings by lazy { getKoin().get() }

  fun setErrorType(errorType: ErrorType): ErrorView {
    // Defaults kept by branches that don't override them: GeneralError keeps the blocks icon, and
    // MisconfigurationError keeps a null action, which hides the button.
    var title = ""
    var description = ""
    var iconResource = R.drawable.hs_beacon_error_blocks
    var errorAction: ErrorAction? = null

    when (errorType) {
      is ErrorType.GeneralError -> {
        title = errorType.title ?: ""
        description = errorType.description
        errorAction = errorType.errorAction
      }

      is ErrorType.ArticleDetailError -> {
        description = errorType.description
        title = stringResolver.resources
          .getString(R.string.hs_beacon_error_article_error_title)
        iconResource = R.drawable.hs_beacon_ic_article_error
        errorAction = errorType.errorAction
      }

      is ErrorType.NoResults -> {
        title = errorType.title
        description = errorType.description
        iconResource = R.drawable.hs_beacon_ic_search_empty
        errorAction = errorType.errorAction
      }

      is ErrorType.MisconfigurationError -> {
        title = stringResolver.resources
          .getString(R.string.hs_beacon_error_config_title)
        description = stringResolver.resources
          .getString(R.string.hs_beacon_error_config)
        iconResource = R.drawable.hs_beacon_ic_config_error
      }

      is ErrorType.BeaconViewStateError -> {
        title = ""
        // SocketTimeoutException is tested before IOException because it is a subclass of it. In
        // the reverse order, timeouts would get the network message.
        description = when (errorType.throwable) {
          is SocketTimeoutException ->
            stringResolver.resources.getString(R.string.hs_beacon_error_timeout)
          is IOException ->
            stringResolver.resources.getString(R.string.hs_beacon_error_network)
          is ServerException ->
            stringResolver.resources.getString(R.string.hs_beacon_error_server)
          else ->
            stringResolver.resources.getString(R.string.hs_beacon_error_unknown)
        }
        errorAction = errorType.errorAction
      }
    }

    binding.errorTitle.text = title
    // Blank titles are passed to setVisible as false. These include the empty title set for
    // BeaconViewStateError and a null GeneralError title.
    binding.errorTitle.setVisible(title.isNotBlank())
    binding.errorDescription.text = description
    binding.errorDescription.show()
    binding.errorImage.setImageResource(iconResource)

    errorAction?.let { action ->
      binding.errorActionButton.text = action.buttonText?.ifEmpty { null }
        ?: stringResolver.labels.tryAgain.let {
          stringResolver.resolve(
            R.string.hs_beacon_try_again,
            it,
            "Try again"
          )
        }
      binding.errorActionButton.setOnClickListener {
        action.onButtonClick()
      }
      binding.errorActionButton.show()
    } ?: binding.errorActionButton.hide()

    return this
  }

  /**
   * Sealed, so the when in setErrorType is exhaustive without an else. Each new subtype needs its
   * own branch there.
   */
  sealed class ErrorType {
    data class GeneralError(
      val title: String? = null,
      val description: String,
      val errorAction: ErrorAction? = null
    ) : ErrorType()

    data class NoResults(
      val title: String,
      val description: String,
      val errorAction: ErrorAction? = null
    ) : ErrorType()

    data class ArticleDetailError(
      val description: String,
      val errorAction: ErrorAction? = null
    ) : ErrorType()

    object MisconfigurationError : ErrorType()
    data class BeaconViewStateError(
      val throwable: Throwable,
      val errorAction: ErrorAction? = null
    ) : ErrorType()
  }

  data class ErrorAction(
    val buttonText: String? = null,
    val onButtonClick: () -> Unit
  )
}
