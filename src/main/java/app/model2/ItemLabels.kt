package app.model2

// id and name are only checked, not stored
class ItemLabels(id: String,
                 name: String,
                 val labels: List<String>?)
