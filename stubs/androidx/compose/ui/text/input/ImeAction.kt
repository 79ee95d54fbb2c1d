// Stand-in for androidx.compose.ui.text.input.ImeAction: the action key a field asks for.
package androidx.compose.ui.text.input

enum class ImeAction { Default, None, Go, Search, Send, Previous, Next, Done }
