/*
 * Shortcuts that let an AndroidViewModel reach its Application and resolve string resources
 * through it; getStringRes, getStringFormatted and applicationOf only delegate to the getString
 * overloads and app.
 */
package agregator.taxi.base.viewmodel

import android.app.Application
import androidx.annotation.StringRes
import androidx.lifecycle.AndroidViewModel

fun AndroidViewModel.app(): Application = this.getApplication<Application>()

fun AndroidViewModel.getString(@StringRes id: Int): String = app().getString(id)

fun AndroidViewModel.getStringRes(@StringRes id: Int): String = getString(id)

fun AndroidViewModel.getString(@StringRes id: Int, vararg formatArgs: Any): String = app().getString(id, *formatArgs)

fun AndroidViewModel.getStringFormatted(@StringRes id: Int, vararg formatArgs: Any): String = getString(id, *formatArgs)

fun applicationOf(viewModel: AndroidViewModel): Application = viewModel.app()
