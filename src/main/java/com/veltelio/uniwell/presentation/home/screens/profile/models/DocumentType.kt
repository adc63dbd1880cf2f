/*
 * Names the documents a document screen can show, such as Tos or Faq.
 */
package com.veltelio.uniwell.presentation.home.screens.profile.models

enum class DocumentType {
    Tos, PrivacyPolicy, Faq, SubscriptionTerms, RefundPolicy
}
