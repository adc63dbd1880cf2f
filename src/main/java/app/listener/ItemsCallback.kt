package app.listener

interface ItemsCallback {
    /**
     * selectedItems is an untyped list, so receivers must check element types themselves.
     * requestCode and identifier tell the receiver which request the items answer.
     */
    fun onItemsSelected(requestCode: String, identifier: String, selectedItems: List<*>)
}
