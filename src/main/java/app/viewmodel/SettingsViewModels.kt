package app.viewmodel

import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import app.ui2.LanveVelSetupViewModel

/** The settings pages' view model: the current owner's, made by the activity's Hilt factory. */
@Composable
fun settingsViewModel(): LanveVelSetupViewModel = hiltViewModel<LanveVelSetupViewModel>()
