// Stands in for androidx.biometric's BiometricViewModel (the prompt's state), which the merged holder only keeps.
package biometric

class PromptState
