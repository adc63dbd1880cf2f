package app.fasting.ui
