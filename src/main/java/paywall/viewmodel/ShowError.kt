package paywall.viewmodel
