/*
 * Returns suspend lambdas that put off loading the input mode, provider and notes until each
 * lambda is invoked.
 */
package app.quicknote2

import app.settings.ServiceStateSource
import com.prirofen.android.ime.VImeInputMethodService

/** 每次调用都重新读一遍服务设置里的输入模式。 */
internal fun ServiceStateSource.inputModeLoader() = suspend { loadState().inputMode }

/** 每次调用都由 providerFactory 现建一个。 */
internal fun VImeInputMethodService.providerLoader() = suspend { providerFactory.create() }

/**
 * Each invocation calls load again.
 */
internal fun NoteStore.noteLoader() = suspend { load() }
