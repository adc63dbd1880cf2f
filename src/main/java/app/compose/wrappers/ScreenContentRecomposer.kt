package app.compose.wrappers
