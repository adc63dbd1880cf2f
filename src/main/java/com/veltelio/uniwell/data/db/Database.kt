/*
 * Declares the main Room database as an abstract RoomDatabase with one abstract DAO property for
 * each data access object. A concrete implementation supplies every accessor, and callers obtain
 * DAOs only through these properties. Three of the DAO types come from the extra subpackage and
 * the rest from the main dao package.
 */
package com.veltelio.uniwell.data.db

import app.core.data.local.db.dao.AlertDao
import app.core.data.local.db.dao.AlertEntryDao
import app.core.data.local.db.dao.ArticleDao
import app.core.data.local.db.dao.AuthorDao
import app.core.data.local.db.dao.BookmarkDao
import app.core.data.local.db.dao.CategoryDao
import app.core.data.local.db.dao.ContentDao
import app.core.data.local.db.dao.DownloadDao
import app.core.data.local.db.dao.EventDao
import app.core.data.local.db.dao.FavoriteDao
import app.core.data.local.db.dao.FeedDao
import app.core.data.local.db.dao.ImageDao
import app.core.data.local.db.dao.LinkDao
import app.core.data.local.db.dao.LocaleDao
import app.core.data.local.db.dao.MediaDao
import app.core.data.local.db.dao.NotificationDao
import app.core.data.local.db.dao.OfflineDao
import app.core.data.local.db.dao.PlaylistDao
import app.core.data.local.db.dao.PreferenceDao
import app.core.data.local.db.dao.ProfileDao
import app.core.data.local.db.dao.ProgressDao
import app.core.data.local.db.dao.PromoDao
import app.core.data.local.db.dao.QueueDao
import app.core.data.local.db.dao.ReadingDao
import app.core.data.local.db.dao.SearchDao
import app.core.data.local.db.dao.SessionDao
import app.core.data.local.db.dao.SettingsDao
import app.core.data.local.db.dao.StatusDao
import app.core.data.local.db.dao.SyncDao
import app.core.data.local.db.dao.TagDao
import app.core.data.local.db.dao.TopicDao
import app.core.data.local.db.dao.UserDao
import app.core.data.local.db.dao.VisitDao
import app.core.data.local.db.dao.extra.AssetDao
import app.core.data.local.db.dao.extra.CacheDao
import app.core.data.local.db.dao.extra.CommentDao
import androidx.room.RoomDatabase

abstract class Database : RoomDatabase() {
    /**
     * Each property is abstract, so a DAO declared here must also be provided by the implementing
     * class.
     */
    abstract val visitDao: VisitDao

    abstract val sessionDao: SessionDao

    abstract val userDao: UserDao

    abstract val settingsDao: SettingsDao

    abstract val bookmarkDao: BookmarkDao

    abstract val downloadDao: DownloadDao

    abstract val favoriteDao: FavoriteDao

    /**
     * historyDao is typed AlertDao, while alertDao further down is typed AlertEntryDao, so pick
     * the accessor by its type and not by its name.
     */
    abstract val historyDao: AlertDao

    abstract val notificationDao: NotificationDao

    abstract val cacheDao: CacheDao

    abstract val articleDao: ArticleDao

    abstract val tagDao: TagDao

    abstract val mediaDao: MediaDao

    abstract val playlistDao: PlaylistDao

    abstract val categoryDao: CategoryDao

    abstract val authorDao: AuthorDao

    /**
     * CommentDao is imported from the extra subpackage, not the main dao package.
     */
    abstract val commentDao: CommentDao

    abstract val preferenceDao: PreferenceDao

    abstract val readingDao: ReadingDao

    abstract val linkDao: LinkDao

    abstract val imageDao: ImageDao

    abstract val queueDao: QueueDao

    abstract val localeDao: LocaleDao

    abstract val promoDao: PromoDao

    abstract val topicDao: TopicDao

    /**
     * Returns AlertEntryDao, a different type from the AlertDao behind historyDao.
     */
    abstract val alertDao: AlertEntryDao

    abstract val statusDao: StatusDao

    abstract val eventDao: EventDao

    abstract val progressDao: ProgressDao

    abstract val searchDao: SearchDao

    abstract val feedDao: FeedDao

    abstract val contentDao: ContentDao

    abstract val profileDao: ProfileDao

    abstract val offlineDao: OfflineDao

    /**
     * AssetDao also comes from the extra subpackage.
     */
    abstract val assetDao: AssetDao

    abstract val syncDao: SyncDao
}
