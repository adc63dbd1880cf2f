package profile.viewmodel
