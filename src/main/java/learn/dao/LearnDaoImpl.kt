/*
 * Implements LearnDao on top of a Room database by turning each DAO call into SQL run on a pooled
 * SQLiteConnection. Writes go through per-table insert, update or upsert adapters that bind entity
 * fields to positional parameters. Enums are stored as their constant names, and slide content and
 * audio timings are stored as JSON through lazily fetched type converters. Nested reads run a
 * parent query, gather its foreign keys into ArrayMaps, fill those maps with the load* batch
 * loaders, then step the parent again to assemble the results. Observed queries are wrapped in
 * createFlow with the tables whose changes re-run them. The save* methods run the interface's
 * default logic inside one suspending transaction.
 */
package learn.dao

import androidx.collection.ArrayMap
import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.EntityUpsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndex
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.room.util.performInTransactionSuspending
import androidx.room.util.performSuspending
import androidx.room.util.recursiveFetchArrayMap
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import app.json.adapters.AudioTimingsAdapter
import app.json.adapters.SlideItemsAdapter
import app.database.dao.LearnQueryFunction
import app.database.dao.RoomQueryFunction
import app.database.dao.RoomTransactionFunction
import app.learn.ArticleCompoundEntity
import app.learn.CourseWithSections
import app.learn.LearnCompoundEntity
import app.learn.LearnPageState
import app.learn.TrendingItemCompoundEntity
import app.model.entity.LearnGroupEntity
import app.learn.LearnSelection
import app.learn.SectionWithSummary
import article2.ArticleCategory
import article2.ArticleEntity
import app.model.entity.GaldaRaEntity
import app.model.entity.GaldaRaTimingsEntity
import app.model.entity.ContentType
import app.model.entity.LearnCategorizedContent
import app.model.entity.LearnCategoryEntity
import app.model.entity.LearnGroupItemEntity
import app.model.entity.LearnGroupType
import app.model.entity.LearnItemProgress
import app.model.entity.LearnTrendingEntity
import app.model.entity.LessonChangingEntity
import app.model.entity.LessonExtendedEntity
import app.model.entity.LessonShortEntity
import app.model.entity.LessonShortInfoEntity
import app.model.entity.SearchHistoryItemEntity
import app.model.entity.SearchHistoryQueryEntity
import app.model.entity.SlideEntity
import com.veltelio.uniwell.data.api.models.learn.courses.GaldaRaApiModel
import com.veltelio.uniwell.data.learn.slides.SlideItemJsonModel
import kotlinx.coroutines.flow.Flow
import refs.PairedRefs

/**
 * Every adapter field is assigned when the instance is built, either at its declaration or in
 * init. The two type converters are fetched lazily, so building the DAO never calls
 * getTypeConverter. The unchecked-cast suppression covers the casts of untyped query results to
 * Flow types in the observe methods further down.
 */
@Suppress("unchecked_cast")
class LearnDaoImpl(
    private val __db: RoomDatabase
) : LearnDao {
    /**
     * Insert for learn_courses with OR IGNORE. Inserting a course whose id already exists leaves
     * the stored row untouched, including its status and progress counters; a changed course has
     * to go through the update adapter below.
     */
    internal val __insertionAdapterOfLearnItemProgress: EntityInsertAdapter<LearnItemProgress>

    /**
     * INSERT OR IGNORE into lessons_short. An existing lesson id keeps its old title, icon and
     * duration.
     */
    private val __insertionAdapterOfLessonShortEntity: EntityInsertAdapter<LessonShortEntity>

    /**
     * INSERT OR IGNORE into slides. Slide content is serialized to JSON with slideConverter before
     * binding.
     */
    internal val __insertionAdapterOfSlideEntity: EntityInsertAdapter<SlideEntity>

    /**
     * Resolved from the database's registered converters the first time a slide is bound or read.
     * It is shared by the slide insert and update adapters and by loadSlidesByLesson.
     */
    private val slideConverter: SlideItemsAdapter by lazy {
        __db.getTypeConverter(SlideItemsAdapter::class)
    }

    /**
     * INSERT OR IGNORE into audio_lessons; an existing id keeps its stored audio and cover URLs.
     */
    val __insertionAdapterOfGaldaRaEntity: EntityInsertAdapter<GaldaRaEntity>

    /**
     * INSERT OR IGNORE into lessons_extended_data, keyed by the entity's own id rather than its
     * lesson id.
     */
    internal val __insertionAdapterOfLessonExtendedEntity: EntityInsertAdapter<LessonExtendedEntity>

    /**
     * INSERT OR IGNORE into lessons_changing_data, so a repeated insert never resets stored
     * progress or rating.
     */
    internal val __insertionAdapterOfLessonChangingEntity: EntityInsertAdapter<LessonChangingEntity>

    /**
     * INSERT OR IGNORE into lessons_short_info, whose key column is lessonId.
     */
    internal val __insertionAdapterOfLessonShortInfoEntity: EntityInsertAdapter<LessonShortInfoEntity>

    /**
     * Resolved on first use. It serializes timings for the audio_timing insert and update adapters
     * and parses them back in loadAudioTimings.
     */
    private val audioTimingConverter: AudioTimingsAdapter by lazy {
        __db.getTypeConverter(AudioTimingsAdapter::class)
    }

    /**
     * INSERT OR IGNORE into audio_timing with the timings list stored as one JSON text column.
     */
    internal val __insertionAdapterOfGaldaRaTimingsEntity: EntityInsertAdapter<GaldaRaTimingsEntity>

    /**
     * INSERT OR REPLACE into learn_group_entity. An id of 0 is turned into NULL by nullif, so it
     * never collides with a stored row.
     */
    internal val __insertionAdapterOfLearnGroupItemEntity: EntityInsertAdapter<LearnGroupItemEntity>

    /**
     * INSERT OR REPLACE into learn_categorized_content. It binds the same five values as
     * bindCategorizedContent, but inline.
     */
    private val __insertionAdapterOfLearnCategorizedContent: EntityInsertAdapter<LearnCategorizedContent>

    /**
     * INSERT OR REPLACE into learn_trending_entity, again with nullif on id.
     */
    internal val __insertionAdapterOfLearnTrendingEntity: EntityInsertAdapter<LearnTrendingEntity>

    /**
     * Instance of LearnCategoryInsertAdapter; a repeated category id replaces the stored row.
     */
    internal val __insertionAdapterOfLearnCategoryEntity: EntityInsertAdapter<LearnCategoryEntity>

    /**
     * INSERT OR REPLACE into learn_search_history_items, keyed by a text id.
     */
    internal val __insertionAdapterOfSearchHistoryItemEntity: EntityInsertAdapter<SearchHistoryItemEntity>

    /**
     * Instance of SearchHistoryQueryInsertAdapter; a repeated query id replaces the stored row.
     */
    internal val __insertionAdapterOfSearchHistoryQueryEntity: EntityInsertAdapter<SearchHistoryQueryEntity>

    /**
     * The update adapters from here to the last field all use UPDATE OR REPLACE with a WHERE on
     * the key column. They bind the key twice: once as the new value in SET and once in the WHERE.
     * If no stored row has that key, the update changes nothing and raises no error.
     */
    internal val __updateAdapterOfLearnItemProgress: EntityDeleteOrUpdateAdapter<LearnItemProgress>

    internal val __updateAdapterOfLessonShortEntity: EntityDeleteOrUpdateAdapter<LessonShortEntity>

    internal val __updateAdapterOfSlideEntity: EntityDeleteOrUpdateAdapter<SlideEntity>

    /**
     * Instance of GaldaRaUpdateAdapter, rewriting audio_url and cover_url for one audio_lessons
     * id.
     */
    internal val __updateAdapterOfGaldaRaEntity: EntityDeleteOrUpdateAdapter<GaldaRaEntity>

    internal val __updateAdapterOfLessonExtendedEntity: EntityDeleteOrUpdateAdapter<LessonExtendedEntity>

    internal val __updateAdapterOfLessonChangingEntity: EntityDeleteOrUpdateAdapter<LessonChangingEntity>

    /**
     * Instance of LessonShortInfoUpdateAdapter, matching rows by lessonId.
     */
    internal val __updateAdapterOfLessonShortInfoEntity: EntityDeleteOrUpdateAdapter<LessonShortInfoEntity>

    internal val __updateAdapterOfGaldaRaTimingsEntity: EntityDeleteOrUpdateAdapter<GaldaRaTimingsEntity>

    /**
     * The only update adapter kept private. Its SET includes id, so one statement can move a row
     * to a new id if the entity's id differs from the stored one.
     */
    private val __updateAdapterOfLearnGroupItemEntity: EntityDeleteOrUpdateAdapter<LearnGroupItemEntity>

    /** Inserts a lesson summary, or updates the row with the same id when the insert conflicts. */
    internal val __upsertionAdapterOfLessonShortEntity: EntityUpsertAdapter<LessonShortEntity> =
        EntityUpsertAdapter(object : EntityInsertAdapter<LessonShortEntity>() {
            // A plain INSERT with no conflict clause, so a duplicate id raises a constraint error.
            // The upsert adapter needs that error to know it must fall back to the update.
            protected override fun createQuery(): String =
                "INSERT INTO `lessons_short` (`id`,`title`,`icon_url`,`duration_seconds`) VALUES (?,?,?,?)"

            // Binds slots 1 to 4 in column order. A null imageUrl is stored as SQL NULL, and the
            // Int duration is widened to Long because SQLite binds integers as 64-bit values.
            protected override fun bind(statement: SQLiteStatement, entity: LessonShortEntity) {
                statement.bindText(1, entity.id)
                statement.bindText(2, entity.title)
                val _imageUrl = entity.imageUrl
                if (_imageUrl == null) statement.bindNull(3) else statement.bindText(3, _imageUrl)
                statement.bindLong(4, entity.durationSeconds.toLong())
            }
        }, LessonShortUpdateAdapter())

    /** Inserts a categorized content row, or updates the row with the same id when the insert conflicts. */
    internal val __upsertionAdapterOfLearnCategorizedContent: EntityUpsertAdapter<LearnCategorizedContent> =
        EntityUpsertAdapter(object : EntityInsertAdapter<LearnCategorizedContent>() {
            // nullif(?, 0) stores NULL when the bound id is 0. For an integer primary key, SQLite
            // then picks the next free id, so an entity built with id 0 always inserts a new row.
            // Example: id 0 gives a new row, while id 7 either inserts 7 or conflicts with row 7
            // and falls back to the update.
            protected override fun createQuery(): String =
                "INSERT INTO `learn_categorized_content` (`id`,`group_type`,`item_id`,`item_type`,`learn_category`) VALUES (nullif(?, 0),?,?,?,?)"

            // Shares bindCategorizedContent with the update half so both statements bind slots 1
            // to 5 identically.
            protected override fun bind(statement: SQLiteStatement, entity: LearnCategorizedContent) =
                bindCategorizedContent(statement, entity)
        }, object : EntityDeleteOrUpdateAdapter<LearnCategorizedContent>() {
            // The update half of the upsert. It runs only after the insert above has hit a
            // unique-key conflict, and rewrites every column of the row that has the entity's id.
            protected override fun createQuery(): String =
                "UPDATE `learn_categorized_content` SET `id` = ?,`group_type` = ?,`item_id` = ?,`item_type` = ?,`learn_category` = ? WHERE `id` = ?"

            // Slots 1 to 5 are the SET values, and slot 6 is the WHERE id. Binding the id in both
            // places keeps the row's key unchanged.
            protected override fun bind(statement: SQLiteStatement, entity: LearnCategorizedContent) {
                bindCategorizedContent(statement, entity)
                statement.bindLong(6, entity.id.toLong())
            }
        })

    /**
     * Binds slots 1 to 5 of a learn_categorized_content insert or update: id as an integer, group
     * type and item type as constant names, and learn_category as text or NULL. Changing the slot
     * order here changes both upsert statements at once.
     */
    private fun bindCategorizedContent(statement: SQLiteStatement, entity: LearnCategorizedContent) {
        statement.bindLong(1, entity.id.toLong())
        statement.bindText(2, learnGroupTypeToString(entity.groupType))
        statement.bindText(3, entity.itemId)
        // An exhaustive when over ItemType, so adding a constant breaks compilation until it is
        // mapped. The text must match what parseGroupType accepts, or reading the row back throws.
        statement.bindText(4, when (entity.itemType) {
            LearnGroupItemEntity.ItemType.Course -> "Course"
            LearnGroupItemEntity.ItemType.Article -> "Article"
            LearnGroupItemEntity.ItemType.Challenge -> "Challenge"
        })
        // A null learnCategory is stored as NULL. observeCategorizedContent treats NULL as
        // matching every category.
        val _learnCategory = entity.learnCategory
        if (_learnCategory == null) statement.bindNull(5) else statement.bindText(5, _learnCategory)
    }

    /**
     * Assigns each adapter field that has no initializer. Kotlin requires all of them to be set
     * before construction ends. Property initializers and init run in textual order, so the two
     * upsert adapters above already exist here. Nothing in this block touches the database,
     * because queries are created and converters resolved only when an adapter is first used.
     */
    init {
        this.__insertionAdapterOfLearnItemProgress = object :
            EntityInsertAdapter<LearnItemProgress>() {
            // OR IGNORE skips rows whose id already exists instead of failing. A caller that needs
            // the new values stored must follow with the update adapter, which the save* defaults
            // are positioned to do.
            protected override fun createQuery(): String =
                "INSERT OR IGNORE INTO `learn_courses` (`id`,`title`,`type`,`share_image_url`,`cover_url`,`status`,`progress_total`,`progress_completed`,`next_lesson_id`,`share_link`,`description`,`views_count`,`audioSupported`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)"

            protected override fun bind(statement: SQLiteStatement, entity: LearnItemProgress) {
                statement.bindText(1, entity.id)
                statement.bindText(2, entity.title)
                statement.bindText(3, entity.type)
                // Each nullable column is bound as NULL or as its text. The non-null assertion is
                // only reached after the null check on the same property.
                if (entity.shareImageUrl == null) {
                    statement.bindNull(4)
                } else {
                    statement.bindText(4, entity.shareImageUrl!!)
                }
                if (entity.coverUrl == null) {
                    statement.bindNull(5)
                } else {
                    statement.bindText(5, entity.coverUrl!!)
                }
                // Status is stored as its enum constant name, for example InProgress as
                // "InProgress". parseCourseStatus maps it back and throws on any other text.
                val _tmp: String = courseStatusToString(entity.status)
                statement.bindText(6, _tmp)
                statement.bindLong(7, entity.progressTotal.toLong())
                statement.bindLong(8, entity.progressCompleted.toLong())
                statement.bindText(9, entity.nextLessonId)
                if (entity.shareLink == null) {
                    statement.bindNull(10)
                } else {
                    statement.bindText(10, entity.shareLink!!)
                }
                if (entity.description == null) {
                    statement.bindNull(11)
                } else {
                    statement.bindText(11, entity.description!!)
                }
                if (entity.viewsCount == null) {
                    statement.bindNull(12)
                } else {
                    statement.bindLong(12, entity.viewsCount!!.toLong())
                }
                // Booleans are stored as 1 or 0, and every reader turns any non-zero value back
                // into true.
                val _tmp_1: Int = if (entity.audioSupported) 1 else 0
                statement.bindLong(13, _tmp_1.toLong())
            }
        }
        this.__insertionAdapterOfLessonShortEntity = LessonShortInsertAdapter()
        // Slide insert with OR IGNORE keyed by slide id. lesson_id is the column
        // loadSlidesByLesson groups on.
        this.__insertionAdapterOfSlideEntity = object : EntityInsertAdapter<SlideEntity>() {
            protected override fun createQuery(): String =
                "INSERT OR IGNORE INTO `slides` (`id`,`lesson_id`,`bg_image_url`,`content`,`vertical_alignment`,`order`) VALUES (?,?,?,?,?,?)"

            protected override fun bind(statement: SQLiteStatement, entity: SlideEntity) {
                statement.bindText(1, entity.id)
                statement.bindText(2, entity.lessonId)
                if (entity.bgImageUrl == null) {
                    statement.bindNull(3)
                } else {
                    statement.bindText(3, entity.bgImageUrl!!)
                }
                // Null content stays NULL, while an empty list is still passed to the converter
                // and stored as its JSON text. Readers therefore get null back for the first case
                // and a list for the second.
                val _tmp: List<SlideItemJsonModel>? = entity.content
                val _tmp_1: String? = _tmp?.let { _tmp_1 -> slideConverter.slideItemsAdapter.toJson(_tmp_1) }
                if (_tmp_1 == null) {
                    statement.bindNull(4)
                } else {
                    statement.bindText(4, _tmp_1)
                }
                // Vertical alignment is stored by constant name and must parse back through
                // parseSlideAlignment.
                val _tmp_2: String = slideAlignmentToString(entity.verticalAlignment)
                statement.bindText(5, _tmp_2)
                statement.bindLong(6, entity.order.toLong())
            }
        }
        this.__insertionAdapterOfGaldaRaEntity = GaldaRaInsertAdapter()
        this.__insertionAdapterOfLessonExtendedEntity = LessonExtendedDataInsertAdapter()
        this.__insertionAdapterOfLessonChangingEntity = LessonChangingDataInsertAdapter()
        this.__insertionAdapterOfLessonShortInfoEntity = LessonShortInfoInsertAdapter()
        this.__insertionAdapterOfGaldaRaTimingsEntity =
            object : EntityInsertAdapter<GaldaRaTimingsEntity>() {
                protected override fun createQuery(): String =
                    "INSERT OR IGNORE INTO `audio_timing` (`id`,`timings`) VALUES (?,?)"

                protected override fun bind(statement: SQLiteStatement, entity: GaldaRaTimingsEntity) {
                    statement.bindText(1, entity.id)
                    // Timings are not nullable, so the converter always runs and the column always
                    // holds JSON text.
                    val _tmp: String = audioTimingConverter.timingsAdapter.toJson(entity.timings)
                    statement.bindText(2, _tmp)
                }
            }
        this.__insertionAdapterOfLearnGroupItemEntity = object :
            EntityInsertAdapter<LearnGroupItemEntity>() {
            // OR REPLACE deletes any row that conflicts on a unique key and inserts the new one.
            // With nullif, id 0 always appends, while a non-zero id overwrites that row.
            protected override fun createQuery(): String =
                "INSERT OR REPLACE INTO `learn_group_entity` (`id`,`group_type`,`item_id`,`item_type`) VALUES (nullif(?, 0),?,?,?)"

            protected override fun bind(statement: SQLiteStatement, entity: LearnGroupItemEntity) {
                statement.bindLong(1, entity.id.toLong())
                val _tmp: String = learnGroupTypeToString(entity.groupType)
                statement.bindText(2, _tmp)
                statement.bindText(3, entity.itemId)
                // The item type text written here is read back by parseGroupType in
                // observeLearnGroup and observeLearnItems.
                val _tmp_1: String = groupTypeToString(entity.itemType)
                statement.bindText(4, _tmp_1)
            }
        }
        // The categorized-content writer used by insertCategorizedContent. It uses OR REPLACE
        // rather than the upsert's insert-then-update path. Its bindings repeat
        // bindCategorizedContent, so a column change must be made in both places.
        this.__insertionAdapterOfLearnCategorizedContent = object :
            EntityInsertAdapter<LearnCategorizedContent>() {
            protected override fun createQuery(): String =
                "INSERT OR REPLACE INTO `learn_categorized_content` (`id`,`group_type`,`item_id`,`item_type`,`learn_category`) VALUES (nullif(?, 0),?,?,?,?)"

            protected override fun bind(statement: SQLiteStatement, entity: LearnCategorizedContent) {
                statement.bindLong(1, entity.id.toLong())
                val _tmp: String = learnGroupTypeToString(entity.groupType)
                statement.bindText(2, _tmp)
                statement.bindText(3, entity.itemId)
                // The same constant-name mapping as groupTypeToString, kept inline; the three
                // texts must stay identical.
                val _tmp_1: String = when (entity.itemType) {
                    LearnGroupItemEntity.ItemType.Course -> "Course"
                    LearnGroupItemEntity.ItemType.Article -> "Article"
                    LearnGroupItemEntity.ItemType.Challenge -> "Challenge"
                }
                statement.bindText(4, _tmp_1)
                if (entity.learnCategory == null) {
                    statement.bindNull(5)
                } else {
                    statement.bindText(5, entity.learnCategory!!)
                }
            }
        }
        // Trending rows use OR REPLACE with nullif on id, so entities with id 0 append in
        // insertion order. observeTrendingContent later reads them back ordered by id.
        this.__insertionAdapterOfLearnTrendingEntity = object :
            EntityInsertAdapter<LearnTrendingEntity>() {
            protected override fun createQuery(): String =
                "INSERT OR REPLACE INTO `learn_trending_entity` (`id`,`item_id`,`item_type`) VALUES (nullif(?, 0),?,?)"

            protected override fun bind(statement: SQLiteStatement, entity: LearnTrendingEntity) {
                statement.bindLong(1, entity.id.toLong())
                statement.bindText(2, entity.itemId)
                // The trending item type is stored by name and parsed back with parseTrendingType.
                // A new constant has to be added to both maps.
                val _tmp: String = when (entity.itemType) {
                    LearnTrendingEntity.ItemType.Course -> "Course"
                    LearnTrendingEntity.ItemType.Article -> "Article"
                    LearnTrendingEntity.ItemType.Challenge -> "Challenge"
                }
                statement.bindText(3, _tmp)
            }
        }
        this.__insertionAdapterOfLearnCategoryEntity = LearnCategoryInsertAdapter()
        // Search history items are keyed by a text id. Re-inserting an item with the same id
        // replaces its title, type and image.
        this.__insertionAdapterOfSearchHistoryItemEntity = object :
            EntityInsertAdapter<SearchHistoryItemEntity>() {
            protected override fun createQuery(): String =
                "INSERT OR REPLACE INTO `learn_search_history_items` (`id`,`type`,`title`,`learnId`,`image_url`) VALUES (?,?,?,?,?)"

            protected override fun bind(statement: SQLiteStatement, entity: SearchHistoryItemEntity) {
                statement.bindText(1, entity.id)
                // Includes Unknown, unlike the group item types. parseSearchItemType accepts these
                // four texts and throws on anything else.
                val _tmp: String = when (entity.type) {
                    ContentType.Unknown -> "Unknown"
                    ContentType.Article -> "Article"
                    ContentType.Course -> "Course"
                    ContentType.Challenge -> "Challenge"
                }
                statement.bindText(2, _tmp)
                statement.bindText(3, entity.title)
                statement.bindText(4, entity.learnId)
                if (entity.imageUrl == null) {
                    statement.bindNull(5)
                } else {
                    statement.bindText(5, entity.imageUrl!!)
                }
            }
        }
        this.__insertionAdapterOfSearchHistoryQueryEntity = SearchHistoryQueryInsertAdapter()
        // Rewrites every column of the learn_courses row with the entity's id. OR REPLACE resolves
        // a uniqueness clash by deleting the clashing row first.
        this.__updateAdapterOfLearnItemProgress = object :
            EntityDeleteOrUpdateAdapter<LearnItemProgress>() {
            protected override fun createQuery(): String =
                "UPDATE OR REPLACE `learn_courses` SET `id` = ?,`title` = ?,`type` = ?,`share_image_url` = ?,`cover_url` = ?,`status` = ?,`progress_total` = ?,`progress_completed` = ?,`next_lesson_id` = ?,`share_link` = ?,`description` = ?,`views_count` = ?,`audioSupported` = ? WHERE `id` = ?"

            // Binds the same thirteen slots as the insert in the same order, plus the WHERE key.
            protected override fun bind(statement: SQLiteStatement, entity: LearnItemProgress) {
                statement.bindText(1, entity.id)
                statement.bindText(2, entity.title)
                statement.bindText(3, entity.type)
                if (entity.shareImageUrl == null) {
                    statement.bindNull(4)
                } else {
                    statement.bindText(4, entity.shareImageUrl!!)
                }
                if (entity.coverUrl == null) {
                    statement.bindNull(5)
                } else {
                    statement.bindText(5, entity.coverUrl!!)
                }
                val _tmp: String = courseStatusToString(entity.status)
                statement.bindText(6, _tmp)
                statement.bindLong(7, entity.progressTotal.toLong())
                statement.bindLong(8, entity.progressCompleted.toLong())
                statement.bindText(9, entity.nextLessonId)
                if (entity.shareLink == null) {
                    statement.bindNull(10)
                } else {
                    statement.bindText(10, entity.shareLink!!)
                }
                if (entity.description == null) {
                    statement.bindNull(11)
                } else {
                    statement.bindText(11, entity.description!!)
                }
                if (entity.viewsCount == null) {
                    statement.bindNull(12)
                } else {
                    statement.bindLong(12, entity.viewsCount!!.toLong())
                }
                val _tmp_1: Int = if (entity.audioSupported) 1 else 0
                statement.bindLong(13, _tmp_1.toLong())
                // Slot 14 is the WHERE id, the entity's current id.
                statement.bindText(14, entity.id)
            }
        }
        this.__updateAdapterOfLessonShortEntity = LessonShortUpdateAdapter()
        // Rewrites a slide row by id, including its lesson link, content JSON and order.
        this.__updateAdapterOfSlideEntity = object : EntityDeleteOrUpdateAdapter<SlideEntity>() {
            protected override fun createQuery(): String =
                "UPDATE OR REPLACE `slides` SET `id` = ?,`lesson_id` = ?,`bg_image_url` = ?,`content` = ?,`vertical_alignment` = ?,`order` = ? WHERE `id` = ?"

            protected override fun bind(statement: SQLiteStatement, entity: SlideEntity) {
                statement.bindText(1, entity.id)
                statement.bindText(2, entity.lessonId)
                if (entity.bgImageUrl == null) {
                    statement.bindNull(3)
                } else {
                    statement.bindText(3, entity.bgImageUrl!!)
                }
                val _tmp: List<SlideItemJsonModel>? = entity.content
                val _tmp_1: String? = _tmp?.let { _tmp_1 -> slideConverter.slideItemsAdapter.toJson(_tmp_1) }
                if (_tmp_1 == null) {
                    statement.bindNull(4)
                } else {
                    statement.bindText(4, _tmp_1)
                }
                val _tmp_2: String = slideAlignmentToString(entity.verticalAlignment)
                statement.bindText(5, _tmp_2)
                statement.bindLong(6, entity.order.toLong())
                // Slot 7 is the WHERE id; the SET slots repeat the insert's layout.
                statement.bindText(7, entity.id)
            }
        }
        this.__updateAdapterOfGaldaRaEntity = GaldaRaUpdateAdapter()
        this.__updateAdapterOfLessonExtendedEntity = LessonExtendedDataUpdateAdapter()
        this.__updateAdapterOfLessonChangingEntity = LessonChangingDataUpdateAdapter()
        this.__updateAdapterOfLessonShortInfoEntity = LessonShortInfoUpdateAdapter()
        // Replaces the whole timings JSON for one audio_timing id; there is no partial update of
        // individual timings.
        this.__updateAdapterOfGaldaRaTimingsEntity = object :
            EntityDeleteOrUpdateAdapter<GaldaRaTimingsEntity>() {
            protected override fun createQuery(): String =
                "UPDATE OR REPLACE `audio_timing` SET `id` = ?,`timings` = ? WHERE `id` = ?"

            protected override fun bind(statement: SQLiteStatement, entity: GaldaRaTimingsEntity) {
                statement.bindText(1, entity.id)
                val _tmp: String = audioTimingConverter.timingsAdapter.toJson(entity.timings)
                statement.bindText(2, _tmp)
                statement.bindText(3, entity.id)
            }
        }
        // Integer-keyed update of a learn_group_entity row. Because the same id is bound in slot 1
        // and slot 5, the row keeps its key.
        this.__updateAdapterOfLearnGroupItemEntity = object :
            EntityDeleteOrUpdateAdapter<LearnGroupItemEntity>() {
            protected override fun createQuery(): String =
                "UPDATE OR REPLACE `learn_group_entity` SET `id` = ?,`group_type` = ?,`item_id` = ?,`item_type` = ? WHERE `id` = ?"

            protected override fun bind(statement: SQLiteStatement, entity: LearnGroupItemEntity) {
                statement.bindLong(1, entity.id.toLong())
                val _tmp: String = learnGroupTypeToString(entity.groupType)
                statement.bindText(2, _tmp)
                statement.bindText(3, entity.itemId)
                val _tmp_1: String = groupTypeToString(entity.itemType)
                statement.bindText(4, _tmp_1)
                // Slot 5 is the WHERE id, bound as Long to match the integer key.
                statement.bindLong(5, entity.id.toLong())
            }
        }
    }

    /**
     * Runs the insert on a writable connection inside a transaction: the second argument false
     * means not read-only, the third true means transactional. The return value is whatever
     * insertAndReturnId reports for an OR IGNORE insert, so callers must handle the case where no
     * row was added.
     */
    override suspend fun insertLearnCourse(entity: LearnItemProgress): Long = performSuspending(__db,
        false, true) { _connection ->
        __insertionAdapterOfLearnItemProgress.insertAndReturnId(_connection, entity)
    }

    /**
     * handle runs the UPDATE and yields the changed-row count, which this method discards; an id
     * with no stored row passes silently.
     */
    override suspend fun updateLearnCourse(entity: LearnItemProgress): Unit = performSuspending(__db, false, true)
        { _connection ->
        __updateAdapterOfLearnItemProgress.handle(_connection, entity)
    }

    /**
     * A read-only query outside an explicit transaction. Column indexes are looked up by name
     * once, before stepping, and getColumnIndexOrThrow fails at once if the table lacks a column.
     * Only the first row is read, so a missing id returns null.
     */
    override suspend fun getCourseById(id: String): LearnItemProgress? {
        val _sql: String = "SELECT * FROM learn_courses WHERE id = ?"
        return performSuspending(__db, true, false) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            var _argIndex: Int = 1
            _stmt.bindText(_argIndex, id)
            try {
                val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
                val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
                val _columnIndexOfShareImageUrl: Int = getColumnIndexOrThrow(_stmt, "share_image_url")
                val _columnIndexOfCoverUrl: Int = getColumnIndexOrThrow(_stmt, "cover_url")
                val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
                val _columnIndexOfProgressTotal: Int = getColumnIndexOrThrow(_stmt, "progress_total")
                val _columnIndexOfProgressCompleted: Int = getColumnIndexOrThrow(_stmt, "progress_completed")
                val _columnIndexOfNextLessonId: Int = getColumnIndexOrThrow(_stmt, "next_lesson_id")
                val _columnIndexOfShareLink: Int = getColumnIndexOrThrow(_stmt, "share_link")
                val _columnIndexOfDescription: Int = getColumnIndexOrThrow(_stmt, "description")
                val _columnIndexOfViewsCount: Int = getColumnIndexOrThrow(_stmt, "views_count")
                val _columnIndexOfAudioSupported: Int = getColumnIndexOrThrow(_stmt, "audioSupported")
                val _result: LearnItemProgress?
                if (_stmt.step()) {
                    val _tmpId: String
                    _tmpId = _stmt.getText(_columnIndexOfId)
                    val _tmpTitle: String
                    _tmpTitle = _stmt.getText(_columnIndexOfTitle)
                    val _tmpType: String
                    _tmpType = _stmt.getText(_columnIndexOfType)
                    val _tmpShareImageUrl: String?
                    if (_stmt.isNull(_columnIndexOfShareImageUrl)) {
                        _tmpShareImageUrl = null
                    } else {
                        _tmpShareImageUrl = _stmt.getText(_columnIndexOfShareImageUrl)
                    }
                    val _tmpCoverUrl: String?
                    if (_stmt.isNull(_columnIndexOfCoverUrl)) {
                        _tmpCoverUrl = null
                    } else {
                        _tmpCoverUrl = _stmt.getText(_columnIndexOfCoverUrl)
                    }
                    // The status text is mapped back through parseCourseStatus, so a stored value
                    // outside the four known names makes this read throw IllegalArgumentException.
                    val _tmpStatus: LearnItemProgress.LearnProgressState
                    val _tmp: String
                    _tmp = _stmt.getText(_columnIndexOfStatus)
                    _tmpStatus = parseCourseStatus(_tmp)
                    val _tmpProgressTotal: Int
                    _tmpProgressTotal = _stmt.getLong(_columnIndexOfProgressTotal).toInt()
                    val _tmpProgressCompleted: Int
                    _tmpProgressCompleted = _stmt.getLong(_columnIndexOfProgressCompleted).toInt()
                    val _tmpNextLessonId: String
                    _tmpNextLessonId = _stmt.getText(_columnIndexOfNextLessonId)
                    val _tmpShareLink: String?
                    if (_stmt.isNull(_columnIndexOfShareLink)) {
                        _tmpShareLink = null
                    } else {
                        _tmpShareLink = _stmt.getText(_columnIndexOfShareLink)
                    }
                    val _tmpDescription: String?
                    if (_stmt.isNull(_columnIndexOfDescription)) {
                        _tmpDescription = null
                    } else {
                        _tmpDescription = _stmt.getText(_columnIndexOfDescription)
                    }
                    // A NULL in views_count is kept as null rather than read as 0, because getLong
                    // would return 0 for NULL.
                    val _tmpViewsCount: Int?
                    if (_stmt.isNull(_columnIndexOfViewsCount)) {
                        _tmpViewsCount = null
                    } else {
                        val _tmp_1: Int
                        _tmp_1 = _stmt.getLong(_columnIndexOfViewsCount).toInt()
                        _tmpViewsCount = _tmp_1
                    }
                    // Any non-zero stored value counts as true.
                    val _tmpAudioSupported: Boolean
                    val _tmp_2: Int
                    _tmp_2 = _stmt.getLong(_columnIndexOfAudioSupported).toInt()
                    _tmpAudioSupported = _tmp_2 != 0
                    _result = LearnItemProgress(_tmpId, _tmpTitle, _tmpType, _tmpShareImageUrl, _tmpCoverUrl,
                            _tmpStatus, _tmpProgressTotal, _tmpProgressCompleted, _tmpNextLessonId, _tmpShareLink,
                            _tmpDescription, _tmpViewsCount, _tmpAudioSupported)
                } else {
                    _result = null
                }
                _result
            } finally {
                // Closing in finally releases the prepared statement even when a column lookup or
                // a parse throws.
                _stmt.close()
            }
        }
    }

    /**
     * Looks up lessons_changing_data by lesson_id, not by its own id column, and returns only the
     * first matching row.
     */
    override suspend fun getLessonChangingById(id: String): LessonChangingEntity? {
        val _sql: String = "SELECT * FROM lessons_changing_data WHERE lesson_id = ?"
        return performSuspending(__db, true, false) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            var _argIndex: Int = 1
            _stmt.bindText(_argIndex, id)
            try {
                val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                val _columnIndexOfLessonId: Int = getColumnIndexOrThrow(_stmt, "lesson_id")
                val _columnIndexOfCourseId: Int = getColumnIndexOrThrow(_stmt, "course_id")
                val _columnIndexOfRating: Int = getColumnIndexOrThrow(_stmt, "rating")
                val _columnIndexOfProgress: Int = getColumnIndexOrThrow(_stmt, "progress")
                val _columnIndexOfOrder: Int = getColumnIndexOrThrow(_stmt, "order")
                val _result: LessonChangingEntity?
                if (_stmt.step()) {
                    val _tmpId: String
                    _tmpId = _stmt.getText(_columnIndexOfId)
                    val _tmpLessonId: String
                    _tmpLessonId = _stmt.getText(_columnIndexOfLessonId)
                    val _tmpCourseId: String
                    _tmpCourseId = _stmt.getText(_columnIndexOfCourseId)
                    // Rating is nullable and is read through isNull so a missing rating is not
                    // read as 0.
                    val _tmpRating: Int?
                    if (_stmt.isNull(_columnIndexOfRating)) {
                        _tmpRating = null
                    } else {
                        val _tmp: Int
                        _tmp = _stmt.getLong(_columnIndexOfRating).toInt()
                        _tmpRating = _tmp
                    }
                    val _tmpProgress: Int
                    _tmpProgress = _stmt.getLong(_columnIndexOfProgress).toInt()
                    val _tmpOrder: Int
                    _tmpOrder = _stmt.getLong(_columnIndexOfOrder).toInt()
                    _result = LessonChangingEntity(_tmpId, _tmpLessonId, _tmpCourseId, _tmpRating, _tmpProgress,
                            _tmpOrder)
                } else {
                    _result = null
                }
                _result
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * Emits the categorized items for one group whose category is NULL or equals learnCategoryId,
     * ordered by integer id. Example: rows (1, Articles, cat NULL) and (2, Articles, cat "x") are
     * both returned for category "x", but only row 1 for category "y".
     */
    override fun observeCategorizedContent(
        groupType: String,
        learnCategoryId: String
    ): Flow<List<LearnCategorizedContent>> {
        val _sql: String =
                "SELECT * FROM learn_categorized_content WHERE group_type = ? AND (learn_category IS NULL OR learn_category = ?) ORDER BY id"
        // The list of table names makes the flow re-run the query whenever any of these tables
        // changes. The first argument true runs each query inside a transaction.
        return createFlow(__db, true,
                arrayOf("article_to_category_relation","article_categories","articles","learn_courses","learn_categorized_content")) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            var _argIndex: Int = 1
            _stmt.bindText(_argIndex, groupType)
            _argIndex = 2
            _stmt.bindText(_argIndex, learnCategoryId)
            try {
                val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                val _columnIndexOfGroupType: Int = getColumnIndexOrThrow(_stmt, "group_type")
                val _columnIndexOfItemId: Int = getColumnIndexOrThrow(_stmt, "item_id")
                val _columnIndexOfItemType: Int = getColumnIndexOrThrow(_stmt, "item_type")
                val _columnIndexOfLearnCategory: Int = getColumnIndexOrThrow(_stmt, "learn_category")
                val _result: MutableList<LearnCategorizedContent> = mutableListOf()
                // Builds one entity per row in the order the query gives; an empty result yields
                // an empty list, never null.
                while (_stmt.step()) {
                    val _item: LearnCategorizedContent
                    val _tmpId: Int
                    _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
                    val _tmpGroupType: LearnGroupType
                    val _tmp_1: String
                    _tmp_1 = _stmt.getText(_columnIndexOfGroupType)
                    _tmpGroupType = parseLearnGroupType(_tmp_1)
                    val _tmpItemId: String
                    _tmpItemId = _stmt.getText(_columnIndexOfItemId)
                    val _tmpItemType: LearnGroupItemEntity.ItemType
                    val _tmp_2: String
                    _tmp_2 = _stmt.getText(_columnIndexOfItemType)
                    // Any item_type text other than Course, Article or Challenge makes the whole
                    // emission throw.
                    _tmpItemType = parseGroupType(_tmp_2)
                    val _tmpLearnCategory: String?
                    if (_stmt.isNull(_columnIndexOfLearnCategory)) {
                        _tmpLearnCategory = null
                    } else {
                        _tmpLearnCategory = _stmt.getText(_columnIndexOfLearnCategory)
                    }
                    _item = LearnCategorizedContent(_tmpId, _tmpGroupType, _tmpItemId, _tmpItemType, _tmpLearnCategory)
                    _result.add(_item)
                }
                _result
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * Blocks the calling thread until the write transaction finishes, unlike the suspending
     * writers.
     */
    override fun insertSearchHistoryItem(searchHistoryItemEntity: SearchHistoryItemEntity) {
        performBlocking(__db, false, true) { _connection ->
            __insertionAdapterOfSearchHistoryItemEntity.insert(_connection, searchHistoryItemEntity)
        }
    }

    /**
     * Emits at most the five rows with the highest ids, highest first, and re-runs on every change
     * to learn_search_history_queries.
     */
    override fun observeSearchHistoryQueries(): Flow<List<SearchHistoryQueryEntity>> {
        val _sql: String =
                "SELECT * FROM learn_search_history_queries ORDER BY id DESC LIMIT 5"
        return createFlow(__db, true, arrayOf("learn_search_history_queries")) {
                _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                val _columnIndexOfQuery: Int = getColumnIndexOrThrow(_stmt, "query")
                val _result: MutableList<SearchHistoryQueryEntity> = mutableListOf()
                while (_stmt.step()) {
                    val _item: SearchHistoryQueryEntity
                    val _tmpId: String
                    _tmpId = _stmt.getText(_columnIndexOfId)
                    val _tmpQuery: String
                    _tmpQuery = _stmt.getText(_columnIndexOfQuery)
                    _item = SearchHistoryQueryEntity(_tmpId, _tmpQuery)
                    _result.add(_item)
                }
                _result
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * Emits up to ten search history items, highest id first. The second argument false runs each
     * query without a wrapping transaction, since only one table is read.
     */
    override fun observeSearchHistoryItems(): Flow<List<SearchHistoryItemEntity>> {
        val _sql: String =
                "SELECT * FROM learn_search_history_items ORDER BY id DESC LIMIT 10"
        return createFlow(__db, false, arrayOf("learn_search_history_items")) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
                val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
                val _columnIndexOfLearnId: Int = getColumnIndexOrThrow(_stmt, "learnId")
                val _columnIndexOfImageUrl: Int = getColumnIndexOrThrow(_stmt, "image_url")
                val _result: MutableList<SearchHistoryItemEntity> = mutableListOf()
                while (_stmt.step()) {
                    val _item: SearchHistoryItemEntity
                    val _tmpId: String
                    _tmpId = _stmt.getText(_columnIndexOfId)
                    val _tmpType: ContentType
                    val _tmp: String
                    _tmp = _stmt.getText(_columnIndexOfType)
                    // Type text is mapped back through parseSearchItemType and throws on unknown
                    // values.
                    _tmpType = parseSearchItemType(_tmp)
                    val _tmpTitle: String
                    _tmpTitle = _stmt.getText(_columnIndexOfTitle)
                    val _tmpLearnId: String
                    _tmpLearnId = _stmt.getText(_columnIndexOfLearnId)
                    val _tmpImageUrl: String?
                    if (_stmt.isNull(_columnIndexOfImageUrl)) {
                        _tmpImageUrl = null
                    } else {
                        _tmpImageUrl = _stmt.getText(_columnIndexOfImageUrl)
                    }
                    _item = SearchHistoryItemEntity(_tmpId, _tmpType, _tmpTitle, _tmpLearnId, _tmpImageUrl)
                    _result.add(_item)
                }
                _result
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * Blocking insert of a search query; OR REPLACE means a repeated id replaces the stored text.
     */
    override fun insertSearchHistoryQuery(searchHistoryQueryEntity: SearchHistoryQueryEntity) {
        performBlocking(__db, false, true) { _connection ->
            __insertionAdapterOfSearchHistoryQueryEntity.insert(_connection, searchHistoryQueryEntity)
        }
    }

    /**
     * Builds the IN list before entering the database so the placeholder count matches the list
     * size. Example: ids ["a", "b"] give "DELETE … WHERE id IN (?,?)", with "a" bound at 1 and "b"
     * at 2.
     */
    override suspend fun deleteSearchHistoryQueries(ids: List<String>) {
        val _stringBuilder: StringBuilder = StringBuilder()
        _stringBuilder.append("DELETE FROM learn_search_history_queries WHERE id IN (")
        val _inputSize: Int = ids.size
        appendPlaceholders(_stringBuilder, _inputSize)
        _stringBuilder.append(")")
        val _sql: String = _stringBuilder.toString()
        return performSuspending(__db, false, true) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            var _argIndex: Int = 1
            // Parameters are numbered from 1, in list order, to match the placeholders appended
            // above.
            for (_item: String in ids) {
                _stmt.bindText(_argIndex, _item)
                _argIndex++
            }
            try {
                // A single step() executes the DELETE; it returns no rows.
                _stmt.step()
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * Deletes at most the one item with this text id; an unknown id changes nothing.
     */
    override suspend fun deleteSearchHistoryItemById(id: String) {
        val _sql: String = "DELETE FROM learn_search_history_items WHERE id = ?"
        return performSuspending(__db, false, true) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            var _argIndex: Int = 1
            _stmt.bindText(_argIndex, id)
            try {
                _stmt.step()
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * The same IN-list pattern as deleteSearchHistoryQueries, applied to
     * learn_search_history_items.
     */
    override suspend fun deleteSearchHistoryItems(ids: List<String>) {
        val _stringBuilder: StringBuilder = StringBuilder()
        _stringBuilder.append("DELETE FROM learn_search_history_items WHERE id IN (")
        val _inputSize: Int = ids.size
        appendPlaceholders(_stringBuilder, _inputSize)
        _stringBuilder.append(")")
        val _sql: String = _stringBuilder.toString()
        return performSuspending(__db, false, true) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            var _argIndex: Int = 1
            for (_item: String in ids) {
                _stmt.bindText(_argIndex, _item)
                _argIndex++
            }
            try {
                _stmt.step()
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * Returns the course id of the first lessons_changing_data row for this lesson, or null when
     * there is none.
     */
    override suspend fun getCourseIdByLesson(lessonId: String): String? {
        val _sql: String =
                "SELECT course_id FROM lessons_changing_data WHERE lesson_id = ?"
        return performSuspending(__db, true, false) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            var _argIndex: Int = 1
            _stmt.bindText(_argIndex, lessonId)
            try {
                val _result: String?
                if (_stmt.step()) {
                    val _tmp: String?
                    if (_stmt.isNull(0)) {
                        _tmp = null
                    } else {
                        _tmp = _stmt.getText(0)
                    }
                    _result = _tmp
                } else {
                    _result = null
                }
                _result
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * Overwrites the progress of every lessons_changing_data row with this lesson id. No matching
     * row means no change and no error.
     */
    override suspend fun updateLessonProgress(lessonId: String, progress: Int) {
        val _sql: String = "UPDATE lessons_changing_data SET progress = ? WHERE lesson_id = ?"
        return performSuspending(__db, false, true) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            var _argIndex: Int = 1
            _stmt.bindLong(_argIndex, progress.toLong())
            _argIndex = 2
            _stmt.bindText(_argIndex, lessonId)
            try {
                _stmt.step()
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * Joins each lesson summary to its changing-data row and keeps the lessons of one course
     * sorted by their order column. SELECT * lists the lessons_short columns first because that
     * table is named first.
     */
    override fun observeCourseLessons(courseId: String):
            Flow<List<LessonShortEntity>> {
        val _sql: String =
                "SELECT * FROM lessons_short JOIN lessons_changing_data ON lessons_changing_data.lesson_id = lessons_short.id WHERE lessons_changing_data.course_id = ? ORDER BY lessons_changing_data.`order`"
        // learn_courses is also watched, so a course change re-runs this query even though its
        // columns are not read.
        return createFlow(__db, true, arrayOf("lessons_short","lessons_changing_data",
                "learn_courses")) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            var _argIndex: Int = 1
            _stmt.bindText(_argIndex, courseId)
            try {
                val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
                val _columnIndexOfImageUrl: Int = getColumnIndexOrThrow(_stmt, "icon_url")
                val _columnIndexOfDurationSeconds: Int = getColumnIndexOrThrow(_stmt, "duration_seconds")
                val _result: MutableList<LessonShortEntity> = mutableListOf()
                while (_stmt.step()) {
                    val _item: LessonShortEntity
                    val _tmpId: String
                    _tmpId = _stmt.getText(_columnIndexOfId)
                    val _tmpTitle: String
                    _tmpTitle = _stmt.getText(_columnIndexOfTitle)
                    val _tmpImageUrl: String?
                    if (_stmt.isNull(_columnIndexOfImageUrl)) {
                        _tmpImageUrl = null
                    } else {
                        _tmpImageUrl = _stmt.getText(_columnIndexOfImageUrl)
                    }
                    val _tmpDurationSeconds: Int
                    _tmpDurationSeconds = _stmt.getLong(_columnIndexOfDurationSeconds).toInt()
                    _item = LessonShortEntity(_tmpId, _tmpTitle, _tmpImageUrl, _tmpDurationSeconds)
                    _result.add(_item)
                }
                _result
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * The same lookup as getCourseIdByLesson but against lessons_short_info, whose columns are
     * named lessonId and courseId.
     */
    override suspend fun getCourseIdByLessonCustom(lessonId: String): String? {
        val _sql: String =
                "SELECT courseId FROM lessons_short_info WHERE lessonId = ?"
        return performSuspending(__db, true, false) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            var _argIndex: Int = 1
            _stmt.bindText(_argIndex, lessonId)
            try {
                val _result: String?
                if (_stmt.step()) {
                    val _tmp: String?
                    if (_stmt.isNull(0)) {
                        _tmp = null
                    } else {
                        _tmp = _stmt.getText(0)
                    }
                    _result = _tmp
                } else {
                    _result = null
                }
                _result
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * Read-only, inside one transaction, so the lesson rows and their summaries come from the same
     * snapshot.
     */
    override suspend fun getCourseLessons(courseId: String): List<SectionWithSummary> =
            performSuspending(__db, true, true) { _connection ->
        val _map: ArrayMap<String, MutableList<SectionWithSummary>> = ArrayMap<String,
                MutableList<SectionWithSummary>>()
        // Seeds the map with the course id and an empty list. loadCourseLessons appends into that
        // list in place and never adds new keys.
        _map.put(courseId, mutableListOf())
        // Throws if a lesson row has no matching lessons_short entry; see loadCourseLessons.
        loadCourseLessons(_connection, _map)
        // orEmpty only guards the type; the key was inserted above, so a course with no lessons
        // gives an empty list.
        _map.get(courseId).orEmpty()
    }

    /**
     * Uses the batch loader for a single key, inside a read-only transaction so the extended row
     * and all its linked rows match.
     */
    override suspend fun getLessonExtendedData(id: String): LearnSelection? =
            performSuspending(__db, true, true) { _connection ->
        val _map: ArrayMap<String, LearnSelection?> = ArrayMap<String, LearnSelection?>()
        // A null value marks the key as wanted; the loader replaces it only when a
        // lessons_extended_data row with this id exists.
        _map.put(id, null)
        loadLessonsExtendedData(_connection, _map)
        // Null when no row had this id, otherwise the assembled LearnSelection.
        _map.get(id)
    }

    /**
     * Insert of a lesson-to-course link; OR IGNORE leaves an existing lessonId untouched.
     */
    override suspend fun insertLessonCustom(data: LessonShortInfoEntity): Long =
            performSuspending(__db, false, true) { _connection ->
        __insertionAdapterOfLessonShortInfoEntity.insertAndReturnId(_connection, data)
    }

    /**
     * Rewrites courseId for the row with the entity's lessonId.
     */
    override suspend fun updateLessonCustom(data: LessonShortInfoEntity): Unit = performSuspending(__db, false,
            true) { _connection ->
        __updateAdapterOfLessonShortInfoEntity.handle(_connection, data)
    }

    /**
     * Wraps the interface's default saveLessonShortInfo in one suspending transaction, so any
     * insert and update it makes commit or roll back together.
     */
    override suspend fun saveLessonShortInfo(data: LessonShortInfoEntity): Unit =
            performInTransactionSuspending(__db) {
        // super@LearnDaoImpl calls the LearnDao default body, not this override, which avoids
        // endless recursion.
        super@LearnDaoImpl.saveLessonShortInfo(data)
    }

    /**
     * Slide insert that leaves an existing slide id untouched.
     */
    override suspend fun insertSlide(slide: SlideEntity): Long = performSuspending(__db, false, true)
        { _connection ->
        __insertionAdapterOfSlideEntity.insertAndReturnId(_connection, slide)
    }

    /**
     * Full rewrite of one slide row by id.
     */
    override suspend fun updateSlide(slide: SlideEntity): Unit = performSuspending(__db, false, true) {
            _connection ->
        __updateAdapterOfSlideEntity.handle(_connection, slide)
    }

    /**
     * Runs the default slide save inside one transaction.
     */
    override suspend fun saveSlide(slide: SlideEntity): Unit = performInTransactionSuspending(__db) {
        super@LearnDaoImpl.saveSlide(slide)
    }

    /**
     * Inserts an audio_lessons row unless its id already exists.
     */
    override suspend fun insertGaldaRa(data: GaldaRaEntity): Long = performSuspending(__db, false,
            true) { _connection ->
        __insertionAdapterOfGaldaRaEntity.insertAndReturnId(_connection, data)
    }

    /**
     * Rewrites audio_url and cover_url of the row with the entity's id.
     */
    override suspend fun updateGaldaRa(data: GaldaRaEntity): Unit = performSuspending(__db, false,
            true) { _connection ->
        __updateAdapterOfGaldaRaEntity.handle(_connection, data)
    }

    /**
     * Runs the default save for audio_lessons rows in one transaction.
     */
    override suspend fun saveGaldaRa(data: GaldaRaEntity): Unit =
            performInTransactionSuspending(__db) {
        super@LearnDaoImpl.saveGaldaRa(data)
    }

    /**
     * Inserts a lessons_extended_data row unless its id exists.
     */
    override suspend fun insertLessonExtra(data: LessonExtendedEntity): Long =
            performSuspending(__db, false, true) { _connection ->
        __insertionAdapterOfLessonExtendedEntity.insertAndReturnId(_connection, data)
    }

    /**
     * Rewrites the extended row with the entity's id, including its next and previous lesson
     * links.
     */
    override suspend fun updateLessonExtra(data: LessonExtendedEntity): Unit = performSuspending(__db,
            false, true) { _connection ->
        __updateAdapterOfLessonExtendedEntity.handle(_connection, data)
    }

    /**
     * Runs the default extended-data save in one transaction.
     */
    override suspend fun saveLessonExtendedData(data: LessonExtendedEntity): Unit =
            performInTransactionSuspending(__db) {
        super@LearnDaoImpl.saveLessonExtendedData(data)
    }

    /**
     * Inserts a lessons_changing_data row unless its id exists, so existing progress is kept.
     */
    override suspend fun insertLessonChanging(data: LessonChangingEntity): Long = performSuspending(__db,
            false, true) { _connection ->
        __insertionAdapterOfLessonChangingEntity.insertAndReturnId(_connection, data)
    }

    /**
     * Full rewrite of a lessons_changing_data row, including progress and rating.
     */
    override suspend fun updateLessonChanging(data: LessonChangingEntity): Unit = performSuspending(__db,
            false, true) { _connection ->
        __updateAdapterOfLessonChangingEntity.handle(_connection, data)
    }

    /**
     * Runs the default changing-data save in one transaction.
     */
    override suspend fun saveLessonChangingData(data: LessonChangingEntity): Unit =
            performInTransactionSuspending(__db) {
        super@LearnDaoImpl.saveLessonChangingData(data)
    }

    /**
     * Rewrites the timings JSON of an audio_timing row by id.
     */
    override suspend fun updateLessonBlock(block: GaldaRaTimingsEntity): Unit = performSuspending(__db,
            false, true) { _connection ->
        __updateAdapterOfGaldaRaTimingsEntity.handle(_connection, block)
    }

    /**
     * Inserts an audio_timing row unless the id exists.
     */
    override suspend fun insertLessonBlock(block: GaldaRaTimingsEntity): Long = performSuspending(__db,
            false, true) { _connection ->
        __insertionAdapterOfGaldaRaTimingsEntity.insertAndReturnId(_connection, block)
    }

    /**
     * Runs the default audio timing save in one transaction.
     */
    override suspend fun saveAudioTiming(data: GaldaRaTimingsEntity): Unit =
            performInTransactionSuspending(__db) {
        super@LearnDaoImpl.saveAudioTiming(data)
    }

    /**
     * Returns the inserted row id. With id 0 the nullif in the adapter makes SQLite assign one, so
     * the returned value is the id to use from then on.
     */
    override suspend fun insertLearnGroup(entity: LearnGroupItemEntity): Long = performSuspending(__db,
            false, true) { _connection ->
        __insertionAdapterOfLearnGroupItemEntity.insertAndReturnId(_connection, entity)
    }

    /**
     * Uses the OR REPLACE insert adapter, not the upsert adapter declared at the top of the class.
     */
    override suspend fun insertCategorizedContent(data: LearnCategorizedContent): Long = performSuspending(__db,
            false, true) { _connection ->
        __insertionAdapterOfLearnCategorizedContent.insertAndReturnId(_connection, data)
    }

    /**
     * Clears one group's categorized rows, typically before it is refilled. Observers of that
     * group see an empty list in between unless the caller wraps both steps in one transaction.
     */
    override suspend fun deleteCategorizedContent(groupType: String) {
        val _sql: String = "DELETE FROM learn_categorized_content WHERE group_type = ?"
        return performSuspending(__db, false, true) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            var _argIndex: Int = 1
            _stmt.bindText(_argIndex, groupType)
            try {
                _stmt.step()
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * Blocking insert into learn_trending_entity; with id 0 the row is appended at the next id.
     */
    override fun insertTrendingEntity(learnTrendingEntity: LearnTrendingEntity) {
        performBlocking(__db, false, true) { _connection ->
            __insertionAdapterOfLearnTrendingEntity.insert(_connection, learnTrendingEntity)
        }
    }

    /**
     * Blocking insert of a category; a repeated id replaces the row.
     */
    override fun insertLearnCategory(learnCategoryEntity: LearnCategoryEntity) {
        performBlocking(__db, false, true) { _connection ->
            __insertionAdapterOfLearnCategoryEntity.insert(_connection, learnCategoryEntity)
        }
    }

    /**
     * Inserts a lesson summary unless its id exists.
     */
    override suspend fun insertLessonShort(short: LessonShortEntity): Long = performSuspending(__db,
        false, true) { _connection ->
        __insertionAdapterOfLessonShortEntity.insertAndReturnId(_connection, short)
    }

    /**
     * Rewrites title, icon and duration of an existing lesson summary.
     */
    override suspend fun updateLessonShort(short: LessonShortEntity): Unit = performSuspending(__db,
        false, true) { _connection ->
        __updateAdapterOfLessonShortEntity.handle(_connection, short)
    }

    /**
     * Runs the default lesson-summary save in one transaction.
     */
    override suspend fun saveLessonShortData(short: LessonShortEntity): Unit =
            performInTransactionSuspending(__db) {
        super@LearnDaoImpl.saveLessonShortData(short)
    }

    /**
     * Changes only next_lesson_id for the course with this id; an unknown course id leaves every
     * row as is.
     */
    override suspend fun updateCourseNextLesson(courseId: String, nextLessonId: String) {
        val _sql: String = "UPDATE learn_courses SET next_lesson_id = ? WHERE id = ?"
        return performSuspending(__db, false, true) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            var _argIndex: Int = 1
            _stmt.bindText(_argIndex, nextLessonId)
            _argIndex = 2
            _stmt.bindText(_argIndex, courseId)
            try {
                _stmt.step()
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * Overload with no arguments that clears the whole learn_search_history_items table.
     */
    override suspend fun deleteSearchHistoryItems() {
        val _sql: String = "DELETE FROM learn_search_history_items"
        return performSuspending(__db, false, true) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                _stmt.step()
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * Removes every learn_courses row. Observers of course-related flows re-run and see missing
     * courses as null.
     */
    override suspend fun deleteAllCourses() {
        val _sql: String = "DELETE FROM learn_courses"
        return performSuspending(__db, false, true) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                _stmt.step()
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * Clears all trending rows; later inserts with id 0 continue from SQLite's next rowid.
     */
    override suspend fun deleteAllTrendingEntities() {
        val _sql: String = "DELETE FROM learn_trending_entity"
        return performSuspending(__db, false, true) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                _stmt.step()
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * Removes all categories, which re-runs observeLearnCategories.
     */
    override suspend fun deleteAllLearnCategories() {
        val _sql: String = "DELETE FROM learn_categories"
        return performSuspending(__db, false, true) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                _stmt.step()
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * Emits one group's rows with no ORDER BY, so list order is whatever order SQLite returns rows
     * in.
     */
    override fun observeLearnGroup(groupType: String): Flow<List<LearnGroupItemEntity>> {
        val _sql: String = "SELECT * FROM learn_group_entity WHERE group_type = ?"
        return createFlow(__db, true,
                arrayOf("article_to_category_relation","article_categories","articles","learn_courses","learn_group_entity"))
                { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            var _argIndex: Int = 1
            _stmt.bindText(_argIndex, groupType)
            try {
                val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                val _columnIndexOfGroupType: Int = getColumnIndexOrThrow(_stmt, "group_type")
                val _columnIndexOfItemId: Int = getColumnIndexOrThrow(_stmt, "item_id")
                val _columnIndexOfItemType: Int = getColumnIndexOrThrow(_stmt, "item_type")
                val _result: MutableList<LearnGroupItemEntity> = mutableListOf()
                while (_stmt.step()) {
                    val _item: LearnGroupItemEntity
                    val _tmpId: Int
                    _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
                    val _tmpGroupType: LearnGroupType
                    val _tmp_1: String
                    _tmp_1 = _stmt.getText(_columnIndexOfGroupType)
                    _tmpGroupType = parseLearnGroupType(_tmp_1)
                    val _tmpItemId: String
                    _tmpItemId = _stmt.getText(_columnIndexOfItemId)
                    val _tmpItemType: LearnGroupItemEntity.ItemType
                    val _tmp_2: String
                    _tmp_2 = _stmt.getText(_columnIndexOfItemType)
                    _tmpItemType = parseGroupType(_tmp_2)
                    _item = LearnGroupItemEntity(_tmpId, _tmpGroupType, _tmpItemId, _tmpItemType)
                    _result.add(_item)
                }
                _result
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * Runs a read-only transaction around a function object from app.database.dao, built from a
     * code, the id and this DAO. The untyped result is cast to LearnPageState?, so null passes
     * through and any other type fails with ClassCastException. The next three members follow the
     * same shape with other function objects; the flow casts are unchecked, hence the suppression
     * on the class.
     */
    override suspend fun getLesson(id: String): LearnPageState? =
            performSuspending(__db, true, true, RoomTransactionFunction(2, id, this)) as LearnPageState?

    override suspend fun getLessonChangingData(id: String): LessonChangingEntity? =
            performSuspending(__db, true, false, LessonChangingDataQuery(id, 0)) as LessonChangingEntity?

    override suspend fun getCourse(id: String): CourseWithSections? =
            performSuspending(__db, true, true, RoomQueryFunction(2, id, this)) as CourseWithSections?

    override fun observeCourse(id: String): Flow<CourseWithSections?> =
            createFlow(__db, true, arrayOf("lessons_changing_data", "lessons_short", "learn_courses"),
                    LearnQueryFunction(1, id, this)) as Flow<CourseWithSections?>

    /**
     * Builds the flow from CategorizedContentQuery with this DAO, the group type and the category
     * id. It re-runs when any of the listed tables change, including the article and category
     * tables its joined results depend on.
     */
    override fun observeLearnItems(groupType: String, learnCategoryId: String): Flow<List<LearnCompoundEntity>> =
            createFlow(__db, true,
                    arrayOf("article_to_category_relation", "article_categories", "articles", "learn_courses", "learn_categorized_content"),
                    CategorizedContentQuery(0, this, groupType, learnCategoryId)) as Flow<List<LearnCompoundEntity>>

    /** The section's items with the article or course each one names (either may be missing). */
    override fun observeLearnItems(groupType: String): Flow<List<LearnCompoundEntity>> =
            createFlow(__db, true,
                    arrayOf("article_to_category_relation", "article_categories", "articles", "learn_courses", "learn_group_entity")) { _connection ->
        val _stmt: SQLiteStatement = _connection.prepare("SELECT `id`, `group_type`, `item_id`, `item_type` FROM learn_group_entity WHERE group_type = ? ORDER BY id")
        // The statement is used twice: one pass gathers item ids, then a reset and a second pass
        // builds the results after the related rows are loaded.
        try {
            // Bound once; the binding stays in place across reset(), so the second pass runs the
            // same query.
            _stmt.bindText(1, groupType)
            // Every item id goes into both maps, because the row type is not checked here. Each id
            // is looked up as an article and as a course, and whichever table lacks it leaves
            // null.
            val _articles = ArrayMap<String, PairedRefs?>()
            val _courses = ArrayMap<String, LearnItemProgress?>()
            // Column 2 is item_id, by position in the explicit select list.
            while (_stmt.step()) {
                _articles.put(_stmt.getText(2), null)
                _courses.put(_stmt.getText(2), null)
            }
            // Rewinds the query so the second loop sees the same rows from the start.
            _stmt.reset()
            // Fills article entries with their article and category. An article that exists but
            // has no category makes this throw, and the whole emission fails.
            loadArticleWithCategory(_connection, _articles)
            loadLearnCourses(_connection, _courses)
            val _result = ArrayList<LearnCompoundEntity>()
            // Positions 0 to 3 follow the select list: id, group_type, item_id, item_type.
            while (_stmt.step()) {
                val _item = LearnGroupItemEntity(_stmt.getLong(0).toInt(), parseLearnGroupType(_stmt.getText(1)),
                        _stmt.getText(2), parseGroupType(_stmt.getText(3)))
                // Pairs each row with whatever was found for its item id; a missing article or
                // course is null. Example: item "c1" that exists only in learn_courses yields
                // (item, null, course).
                _result.add(LearnCompoundEntity(_item, _articles.get(_item.itemId), _courses.get(_item.itemId)))
            }
            _result
        } finally {
            _stmt.close()
        }
    }

    /** The trending items in stored order with the article or course each one names. */
    override fun observeTrendingItems(): Flow<List<TrendingItemCompoundEntity>> =
            createFlow(__db, true,
                    arrayOf("article_to_category_relation", "article_categories", "articles", "learn_courses", "learn_trending_entity")) { _connection ->
        val _stmt: SQLiteStatement = _connection.prepare("SELECT `id`, `item_id`, `item_type` FROM learn_trending_entity ORDER BY id")
        // The same two-pass pattern as observeLearnItems, over all trending rows in id order.
        try {
            // Item ids go into both maps; lookups that find no article or no course leave null.
            val _articles = ArrayMap<String, PairedRefs?>()
            val _courses = ArrayMap<String, LearnItemProgress?>()
            // Column 1 is item_id in this select list.
            while (_stmt.step()) {
                _articles.put(_stmt.getText(1), null)
                _courses.put(_stmt.getText(1), null)
            }
            // Rewinds for the second pass; there are no parameters to rebind.
            _stmt.reset()
            loadArticleWithCategory(_connection, _articles)
            loadLearnCourses(_connection, _courses)
            val _result = ArrayList<TrendingItemCompoundEntity>()
            while (_stmt.step()) {
                // The stored type text is parsed to a trending type and its constant name is
                // passed to LearnGroupEntity.Kind.valueOf. Both steps throw
                // IllegalArgumentException if the name is unknown. Example: "Article" becomes
                // ItemType.Article, then Kind.valueOf("Article").
                val _item = LearnGroupEntity(_stmt.getLong(0).toInt(), _stmt.getText(1),
                        LearnGroupEntity.Kind.valueOf(parseTrendingType(_stmt.getText(2)).name))
                // Uses the entity's id field, which here holds the item id from column 1, to look
                // up its article and course.
                _result.add(TrendingItemCompoundEntity(_item, _articles.get(_item.id), _courses.get(_item.id)))
            }
            _result
        } finally {
            _stmt.close()
        }
    }

    /**
     * Deletes every learn_group_entity row of one group in a write transaction.
     */
    override suspend fun deleteLearnGroups(groupType: String) {
        performSuspending(__db, false, true) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare("DELETE FROM learn_group_entity WHERE group_type = ?")
            try {
                _stmt.bindText(1, groupType)
                _stmt.step()
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * Overload with no arguments that clears all stored search queries.
     */
    override suspend fun deleteSearchHistoryQueries() {
        performSuspending(__db, false, true) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare("DELETE FROM learn_search_history_queries")
            try {
                _stmt.step()
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * Matches on item_id, not the row id, so every group entry that points at this item is removed
     * across all groups.
     */
    override suspend fun deleteLearnGroup(id: String) {
        val _sql: String = "DELETE FROM learn_group_entity WHERE item_id = ?"
        return performSuspending(__db, false, true) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            var _argIndex: Int = 1
            _stmt.bindText(_argIndex, id)
            try {
                _stmt.step()
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * Deletes only the lessons_changing_data rows of this lesson. Its summary, slides and extended
     * data stay, but the lesson drops out of observeCourseLessons and getCourseLessons.
     */
    override suspend fun deleteLessonById(lessonId: String) {
        val _sql: String = "DELETE FROM lessons_changing_data WHERE lesson_id = ?"
        return performSuspending(__db, false, true) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            var _argIndex: Int = 1
            _stmt.bindText(_argIndex, lessonId)
            try {
                _stmt.step()
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * Emits the raw trending rows in id order. It also re-runs on article and course table changes
     * even though it reads only learn_trending_entity.
     */
    override fun observeTrendingContent(): Flow<List<LearnTrendingEntity>> {
        val _sql: String = "SELECT * FROM learn_trending_entity ORDER BY id"
        return createFlow(__db, true,
                arrayOf("article_to_category_relation","article_categories","articles","learn_courses","learn_trending_entity"))
                { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                val _columnIndexOfItemId: Int = getColumnIndexOrThrow(_stmt, "item_id")
                val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "item_type")
                val _result: MutableList<LearnTrendingEntity> = mutableListOf()
                while (_stmt.step()) {
                    val _item: LearnTrendingEntity
                    val _tmpId: Int
                    _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
                    val _tmpItemId: String
                    _tmpItemId = _stmt.getText(_columnIndexOfItemId)
                    val _tmpType: LearnTrendingEntity.ItemType
                    val _tmp: String
                    _tmp = _stmt.getText(_columnIndexOfType)
                    // Throws on item_type text outside the three trending names.
                    _tmpType = parseTrendingType(_tmp)
                    _item = LearnTrendingEntity(_tmpId, _tmpItemId, _tmpType)
                    _result.add(_item)
                }
                _result
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * Emits all categories with no ORDER BY, outside a transaction.
     */
    override fun observeLearnCategories(): Flow<List<LearnCategoryEntity>> {
        val _sql: String = "SELECT * FROM learn_categories"
        return createFlow(__db, false, arrayOf("learn_categories")) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
                val _columnIndexOfImageUrl: Int = getColumnIndexOrThrow(_stmt, "image_url")
                val _result: MutableList<LearnCategoryEntity> = mutableListOf()
                while (_stmt.step()) {
                    val _item: LearnCategoryEntity
                    val _tmpId: String
                    _tmpId = _stmt.getText(_columnIndexOfId)
                    val _tmpTitle: String
                    _tmpTitle = _stmt.getText(_columnIndexOfTitle)
                    val _tmpImageUrl: String?
                    if (_stmt.isNull(_columnIndexOfImageUrl)) {
                        _tmpImageUrl = null
                    } else {
                        _tmpImageUrl = _stmt.getText(_columnIndexOfImageUrl)
                    }
                    _item = LearnCategoryEntity(_tmpId, _tmpTitle, _tmpImageUrl)
                    _result.add(_item)
                }
                _result
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * Fills each key of _map, a lesson id matched against audio_lessons.id, with its audio row
     * plus that row's audio_timing entry. Keys with no audio row stay null. Must be called on a
     * connection already inside the caller's transaction, and it is reached from
     * loadLessonsExtendedData.
     */
    fun loadGaldaRaRelations(_connection: SQLiteConnection,
            _map: ArrayMap<String, ArticleCompoundEntity?>) {
        // check if pre processing is needed
        if (_map.isEmpty()) {
            // An empty map needs no query, which also avoids building an "IN ()" clause.
            return
        }
        // use a batch preprocessor in case we have too many keys
        if (_map.size > 999) {
            // Above 999 keys, recursiveFetchArrayMap splits the map into smaller maps of at most
            // 999 keys, runs this loader on each and copies the results back. 999 is the SQLite
            // host-parameter limit that the IN list must stay under. Passing false means values
            // are single objects, not lists.
            recursiveFetchArrayMap(_map, false) { map ->
                loadGaldaRaRelations(_connection, map)
            }
            return
        }
        val _stringBuilder: StringBuilder = StringBuilder()
        // Selecting the columns in a fixed order lets the code below use positions 0 to 2 instead
        // of name lookups.
        _stringBuilder.append("SELECT `id`,`audio_url`,`cover_url` FROM `audio_lessons` WHERE `id` IN (")
        val _inputSize: Int = _map.size
        appendPlaceholders(_stringBuilder, _inputSize)
        _stringBuilder.append(")")
        val _sql: String = _stringBuilder.toString()
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        var _argIndex: Int = 1
        // Binds one key per placeholder in the map's index order; ArrayMap keys are unique, so no
        // id is bound twice.
        for (i: Int in 0 until _map.size) {
            val _item: String = _map.keyAt(i)
            _stmt.bindText(_argIndex, _item)
            _argIndex++
        }
        try {
            val _itemKeyIndex: Int = getColumnIndex(_stmt, "id")
            // getColumnIndex returns -1 when the column is missing; the loader then leaves every
            // value null instead of throwing. The finally block still closes the statement.
            if (_itemKeyIndex == -1) {
                return
            }
            val _columnIndexOfId: Int = 0
            val _columnIndexOfAudioUrl: Int = 1
            val _columnIndexOfCoverUrl: Int = 2
            // Collects every found audio id so all their timings load in one batch query rather
            // than one per row.
            val _map_1: ArrayMap<String, GaldaRaTimingsEntity?> = ArrayMap<String,
                    GaldaRaTimingsEntity?>()
            while (_stmt.step()) {
                val _tmpKey: String = _stmt.getText(_columnIndexOfId)
                _map_1.put(_tmpKey, null)
            }
            // Rewinds so the rows can be read again after the timings are loaded.
            _stmt.reset()
            // Fills the timing map in place; ids with no audio_timing row stay null.
            loadAudioTimings(_connection, _map_1)
            while (_stmt.step()) {
                val _tmpKey_1: String = _stmt.getText(_itemKeyIndex)
                // Skips rows whose key was not requested, which can only happen if IN matching
                // differs from the map's string equality.
                if (_map.containsKey(_tmpKey_1)) {
                    val _item_1: GaldaRaEntity
                    val _tmpId: String
                    _tmpId = _stmt.getText(_columnIndexOfId)
                    val _tmpAudioUrl: String?
                    if (_stmt.isNull(_columnIndexOfAudioUrl)) {
                        _tmpAudioUrl = null
                    } else {
                        _tmpAudioUrl = _stmt.getText(_columnIndexOfAudioUrl)
                    }
                    val _tmpCoverUrl: String?
                    if (_stmt.isNull(_columnIndexOfCoverUrl)) {
                        _tmpCoverUrl = null
                    } else {
                        _tmpCoverUrl = _stmt.getText(_columnIndexOfCoverUrl)
                    }
                    _item_1 = GaldaRaEntity(_tmpId, _tmpAudioUrl, _tmpCoverUrl)
                    // The timing lookup uses the audio row id, which equals the key here since
                    // both come from column 0.
                    val _tmpBlock: GaldaRaTimingsEntity? = _map_1.get(_stmt.getText(_columnIndexOfId))
                    val _item_2: ArticleCompoundEntity = ArticleCompoundEntity(_item_1, _tmpBlock)
                    // Replaces the null placeholder for this key with the assembled pair, whose
                    // timing part may be null.
                    _map.put(_tmpKey_1, _item_2)
                }
            }
        } finally {
            _stmt.close()
        }
    }

    /**
     * Fills each requested audio_timing id with its parsed timings; ids with no row stay null.
     */
    fun loadAudioTimings(_connection: SQLiteConnection,
            _map: ArrayMap<String, GaldaRaTimingsEntity?>) {
        // check if pre processing is needed
        if (_map.isEmpty()) {
            return
        }
        // use a batch preprocessor in case we have too many keys
        if (_map.size > 999) {
            recursiveFetchArrayMap(_map, false) { map ->
                loadAudioTimings(_connection, map)
            }
            return
        }
        val _stringBuilder: StringBuilder = StringBuilder()
        _stringBuilder.append("SELECT `id`,`timings` FROM `audio_timing` WHERE `id` IN (")
        val _inputSize: Int = _map.size
        appendPlaceholders(_stringBuilder, _inputSize)
        _stringBuilder.append(")")
        val _sql: String = _stringBuilder.toString()
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        var _argIndex: Int = 1
        for (i: Int in 0 until _map.size) {
            val _item: String = _map.keyAt(i)
            _stmt.bindText(_argIndex, _item)
            _argIndex++
        }
        try {
            // The key column is id, which is also column 0.
            val _itemKeyIndex: Int = getColumnIndex(_stmt, "id")
            if (_itemKeyIndex == -1) {
                return
            }
            val _columnIndexOfId: Int = 0
            val _columnIndexOfTimings: Int = 1
            while (_stmt.step()) {
                val _tmpKey: String = _stmt.getText(_itemKeyIndex)
                if (_map.containsKey(_tmpKey)) {
                    val _item_1: GaldaRaTimingsEntity
                    val _tmpId: String
                    _tmpId = _stmt.getText(_columnIndexOfId)
                    val _tmpTimings: List<GaldaRaApiModel.AudioTimingsApiModel>
                    val _tmp: String
                    _tmp = _stmt.getText(_columnIndexOfTimings)
                    // The adapter parses the stored JSON. A null parse result is turned into an
                    // empty list on the next line, so the entity always receives a list.
                    val _tmp_1: List<GaldaRaApiModel.AudioTimingsApiModel>? =
                            this@LearnDaoImpl.audioTimingConverter.timingsAdapter.fromJson(_tmp)
                    _tmpTimings = _tmp_1 ?: emptyList()
                    _item_1 = GaldaRaTimingsEntity(_tmpId, _tmpTimings)
                    // Replaces the placeholder; a parse failure from the adapter propagates out of
                    // the read.
                    _map.put(_tmpKey, _item_1)
                }
            }
        } finally {
            _stmt.close()
        }
    }

    /**
     * Maps each requested article id to a category through the junction table. Articles without
     * any junction row stay null, which loadArticleWithCategory then treats as an error.
     */
    fun loadArticleCategories(_connection: SQLiteConnection,
            _map: ArrayMap<String, ArticleCategory?>) {
        // check if pre processing is needed
        if (_map.isEmpty()) {
            return
        }
        // use a batch preprocessor in case we have too many keys
        if (_map.size > 999) {
            recursiveFetchArrayMap(_map, false) { map ->
                loadArticleCategories(_connection, map)
            }
            return
        }
        val _stringBuilder: StringBuilder = StringBuilder()
        // The INNER JOIN drops junction rows whose category_id has no matching category, so such
        // links count as missing.
        _stringBuilder.append("SELECT `article_categories`.`id` AS `id`,`article_categories`.`name` AS `name`,_junction.`article_id` FROM `article_to_category_relation` AS _junction INNER JOIN `article_categories` ON (_junction.`category_id` = `article_categories`.`id`) WHERE _junction.`article_id` IN (")
        val _inputSize: Int = _map.size
        appendPlaceholders(_stringBuilder, _inputSize)
        _stringBuilder.append(")")
        val _sql: String = _stringBuilder.toString()
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        var _argIndex: Int = 1
        for (i: Int in 0 until _map.size) {
            val _item: String = _map.keyAt(i)
            _stmt.bindText(_argIndex, _item)
            _argIndex++
        }
        try {
            // _junction.article_id;
            val _itemKeyIndex: Int = 2
            val _columnIndexOfId: Int = 0
            val _columnIndexOfName: Int = 1
            // When an article has several categories, each row overwrites the previous entry, so
            // the one SQLite returns last is kept.
            while (_stmt.step()) {
                val _tmpKey: String = _stmt.getText(_itemKeyIndex)
                if (_map.containsKey(_tmpKey)) {
                    val _item_1: ArticleCategory
                    val _tmpId: String
                    _tmpId = _stmt.getText(_columnIndexOfId)
                    val _tmpName: String
                    _tmpName = _stmt.getText(_columnIndexOfName)
                    _item_1 = ArticleCategory(_tmpId, _tmpName)
                    // Stores only id and name; the category table has no other selected column.
                    _map.put(_tmpKey, _item_1)
                }
            }
        } finally {
            _stmt.close()
        }
    }

    /**
     * Fills each requested id with a PairedRefs holding the article from articles and its
     * category. Ids not in articles stay null. A found article with no category throws, so every
     * stored article must have at least one category link.
     */
    fun loadArticleWithCategory(_connection: SQLiteConnection,
            _map: ArrayMap<String, PairedRefs?>) {
        // check if pre processing is needed
        if (_map.isEmpty()) {
            return
        }
        // use a batch preprocessor in case we have too many keys
        if (_map.size > 999) {
            recursiveFetchArrayMap(_map, false) { map ->
                loadArticleWithCategory(_connection, map)
            }
            return
        }
        val _stringBuilder: StringBuilder = StringBuilder()
        // Reads exactly the four columns ArticleEntity needs, addressed by position below.
        _stringBuilder.append("SELECT `id`,`title`,`image_url`,`isRead` FROM `articles` WHERE `id` IN (")
        val _inputSize: Int = _map.size
        appendPlaceholders(_stringBuilder, _inputSize)
        _stringBuilder.append(")")
        val _sql: String = _stringBuilder.toString()
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        var _argIndex: Int = 1
        for (i: Int in 0 until _map.size) {
            val _item: String = _map.keyAt(i)
            _stmt.bindText(_argIndex, _item)
            _argIndex++
        }
        try {
            val _itemKeyIndex: Int = getColumnIndex(_stmt, "id")
            if (_itemKeyIndex == -1) {
                return
            }
            val _columnIndexOfId: Int = 0
            val _columnIndexOfTitle: Int = 1
            val _columnIndexOfImageUrl: Int = 2
            val _columnIndexOfIsRead: Int = 3
            // Gathers the found article ids so all their categories load in one batch.
            val _map_1: ArrayMap<String, ArticleCategory?> = ArrayMap<String,
                    ArticleCategory?>()
            while (_stmt.step()) {
                val _tmpKey: String = _stmt.getText(_columnIndexOfId)
                _map_1.put(_tmpKey, null)
            }
            // Rewinds for the assembling pass after categories are loaded.
            _stmt.reset()
            // Fills the category map in place; see loadArticleCategories for the last-row rule.
            loadArticleCategories(_connection, _map_1)
            while (_stmt.step()) {
                val _tmpKey_1: String = _stmt.getText(_itemKeyIndex)
                if (_map.containsKey(_tmpKey_1)) {
                    val _item_1: ArticleEntity
                    val _tmpId: String
                    _tmpId = _stmt.getText(_columnIndexOfId)
                    val _tmpTitle: String
                    _tmpTitle = _stmt.getText(_columnIndexOfTitle)
                    val _tmpImageUrl: String?
                    if (_stmt.isNull(_columnIndexOfImageUrl)) {
                        _tmpImageUrl = null
                    } else {
                        _tmpImageUrl = _stmt.getText(_columnIndexOfImageUrl)
                    }
                    val _tmpIsRead: Boolean
                    val _tmp: Int
                    _tmp = _stmt.getLong(_columnIndexOfIsRead).toInt()
                    _tmpIsRead = _tmp != 0
                    _item_1 = ArticleEntity(_tmpId, _tmpTitle, _tmpImageUrl, _tmpIsRead)
                    // Looks up the category by the article row id, which equals the requested key.
                    val _tmpCategory: ArticleCategory? = _map_1.get(_stmt.getText(_columnIndexOfId))
                    // error() throws IllegalStateException with this text. Callers such as
                    // observeLearnItems and observeTrendingItems fail their whole emission instead
                    // of getting a partial result.
                    if (_tmpCategory == null) {
                        error("Relationship item 'category' was expected to be NON-NULL but is NULL in @Relation involving a parent column named 'id' and entityColumn named 'id'.")
                    }
                    // PairedRefs is filled through its properties rather than a constructor.
                    val _item_2: PairedRefs = PairedRefs()
                    _item_2.article = _item_1
                    _item_2.category = _tmpCategory
                    _map.put(_tmpKey_1, _item_2)
                }
            }
        } finally {
            _stmt.close()
        }
    }

    /**
     * Fills each requested course id with its learn_courses row; missing ids stay null.
     */
    fun loadLearnCourses(_connection: SQLiteConnection,
            _map: ArrayMap<String, LearnItemProgress?>) {
        // check if pre processing is needed
        if (_map.isEmpty()) {
            return
        }
        // use a batch preprocessor in case we have too many keys
        if (_map.size > 999) {
            recursiveFetchArrayMap(_map, false) { map ->
                loadLearnCourses(_connection, map)
            }
            return
        }
        val _stringBuilder: StringBuilder = StringBuilder()
        // The select list order fixes positions 0 to 12, used by the column constants below.
        _stringBuilder.append("SELECT `id`,`title`,`type`,`share_image_url`,`cover_url`,`status`,`progress_total`,`progress_completed`,`next_lesson_id`,`share_link`,`description`,`views_count`,`audioSupported` FROM `learn_courses` WHERE `id` IN (")
        val _inputSize: Int = _map.size
        appendPlaceholders(_stringBuilder, _inputSize)
        _stringBuilder.append(")")
        val _sql: String = _stringBuilder.toString()
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        var _argIndex: Int = 1
        for (i: Int in 0 until _map.size) {
            val _item: String = _map.keyAt(i)
            _stmt.bindText(_argIndex, _item)
            _argIndex++
        }
        try {
            // Returns with all values left null if the result lacks an id column.
            val _itemKeyIndex: Int = getColumnIndex(_stmt, "id")
            if (_itemKeyIndex == -1) {
                return
            }
            val _columnIndexOfId: Int = 0
            val _columnIndexOfTitle: Int = 1
            val _columnIndexOfType: Int = 2
            val _columnIndexOfShareImageUrl: Int = 3
            val _columnIndexOfCoverUrl: Int = 4
            val _columnIndexOfStatus: Int = 5
            val _columnIndexOfProgressTotal: Int = 6
            val _columnIndexOfProgressCompleted: Int = 7
            val _columnIndexOfNextLessonId: Int = 8
            val _columnIndexOfShareLink: Int = 9
            val _columnIndexOfDescription: Int = 10
            val _columnIndexOfViewsCount: Int = 11
            val _columnIndexOfAudioSupported: Int = 12
            // Decodes each row exactly like getCourseById, including the NULL handling of the
            // nullable columns.
            while (_stmt.step()) {
                val _tmpKey: String = _stmt.getText(_itemKeyIndex)
                if (_map.containsKey(_tmpKey)) {
                    val _item_1: LearnItemProgress
                    val _tmpId: String
                    _tmpId = _stmt.getText(_columnIndexOfId)
                    val _tmpTitle: String
                    _tmpTitle = _stmt.getText(_columnIndexOfTitle)
                    val _tmpType: String
                    _tmpType = _stmt.getText(_columnIndexOfType)
                    val _tmpShareImageUrl: String?
                    if (_stmt.isNull(_columnIndexOfShareImageUrl)) {
                        _tmpShareImageUrl = null
                    } else {
                        _tmpShareImageUrl = _stmt.getText(_columnIndexOfShareImageUrl)
                    }
                    val _tmpCoverUrl: String?
                    if (_stmt.isNull(_columnIndexOfCoverUrl)) {
                        _tmpCoverUrl = null
                    } else {
                        _tmpCoverUrl = _stmt.getText(_columnIndexOfCoverUrl)
                    }
                    val _tmpStatus: LearnItemProgress.LearnProgressState
                    val _tmp: String
                    _tmp = _stmt.getText(_columnIndexOfStatus)
                    // Unknown status text throws, which aborts the whole batch.
                    _tmpStatus = parseCourseStatus(_tmp)
                    val _tmpProgressTotal: Int
                    _tmpProgressTotal = _stmt.getLong(_columnIndexOfProgressTotal).toInt()
                    val _tmpProgressCompleted: Int
                    _tmpProgressCompleted = _stmt.getLong(_columnIndexOfProgressCompleted).toInt()
                    val _tmpNextLessonId: String
                    _tmpNextLessonId = _stmt.getText(_columnIndexOfNextLessonId)
                    val _tmpShareLink: String?
                    if (_stmt.isNull(_columnIndexOfShareLink)) {
                        _tmpShareLink = null
                    } else {
                        _tmpShareLink = _stmt.getText(_columnIndexOfShareLink)
                    }
                    val _tmpDescription: String?
                    if (_stmt.isNull(_columnIndexOfDescription)) {
                        _tmpDescription = null
                    } else {
                        _tmpDescription = _stmt.getText(_columnIndexOfDescription)
                    }
                    val _tmpViewsCount: Int?
                    if (_stmt.isNull(_columnIndexOfViewsCount)) {
                        _tmpViewsCount = null
                    } else {
                        _tmpViewsCount = _stmt.getLong(_columnIndexOfViewsCount).toInt()
                    }
                    val _tmpAudioSupported: Boolean
                    _tmpAudioSupported = _stmt.getLong(_columnIndexOfAudioSupported).toInt() != 0
                    _item_1 = LearnItemProgress(_tmpId, _tmpTitle, _tmpType, _tmpShareImageUrl, _tmpCoverUrl,
                            _tmpStatus, _tmpProgressTotal, _tmpProgressCompleted, _tmpNextLessonId, _tmpShareLink,
                            _tmpDescription, _tmpViewsCount, _tmpAudioSupported)
                    _map.put(_tmpKey, _item_1)
                }
            }
        } finally {
            _stmt.close()
        }
    }

    /**
     * Appends, to the list stored under each course id, a SectionWithSummary for every
     * lessons_changing_data row of that course, paired with its lessons_short row. Each key must
     * already map to a list, and keys with no lessons keep the list they came with.
     */
    fun loadCourseLessons(_connection: SQLiteConnection,
            _map: ArrayMap<String, MutableList<SectionWithSummary>>) {
        // check if pre processing is needed
        if (_map.isEmpty()) {
            return
        }
        // use a batch preprocessor in case we have too many keys
        if (_map.size > 999) {
            // true marks a one-to-many relation. The values are lists filled in place, so the
            // split maps share the caller's lists and nothing needs copying back.
            recursiveFetchArrayMap(_map, true) { map ->
                loadCourseLessons(_connection, map)
            }
            return
        }
        val _stringBuilder: StringBuilder = StringBuilder()
        // There is no ORDER BY, so each list keeps SQLite's row order rather than the order
        // column; callers that need lesson order must sort.
        _stringBuilder.append("SELECT `id`,`lesson_id`,`course_id`,`rating`,`progress`,`order` FROM `lessons_changing_data` WHERE `course_id` IN (")
        val _inputSize: Int = _map.size
        appendPlaceholders(_stringBuilder, _inputSize)
        _stringBuilder.append(")")
        val _sql: String = _stringBuilder.toString()
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        var _argIndex: Int = 1
        for (i: Int in 0 until _map.size) {
            val _item: String = _map.keyAt(i)
            _stmt.bindText(_argIndex, _item)
            _argIndex++
        }
        try {
            // course_id is the grouping key; a missing column leaves every list unchanged.
            val _itemKeyIndex: Int = getColumnIndex(_stmt, "course_id")
            if (_itemKeyIndex == -1) {
                return
            }
            val _columnIndexOfId: Int = 0
            val _columnIndexOfLessonId: Int = 1
            val _columnIndexOfCourseId: Int = 2
            val _columnIndexOfRating: Int = 3
            val _columnIndexOfProgress: Int = 4
            val _columnIndexOfOrder: Int = 5
            // Collects each lesson id so all summaries load in one batch.
            val _map_1: ArrayMap<String, LessonShortEntity?> = ArrayMap<String,
                    LessonShortEntity?>()
            while (_stmt.step()) {
                val _tmpKey: String = _stmt.getText(_columnIndexOfLessonId)
                _map_1.put(_tmpKey, null)
            }
            _stmt.reset()
            // Fills summaries in place; ids absent from lessons_short stay null.
            loadLessonsShort(_connection, _map_1)
            while (_stmt.step()) {
                val _tmpKey_1: String = _stmt.getText(_itemKeyIndex)
                // Rows for courses that were not requested find no list and are skipped.
                val _tmpRelation: MutableList<SectionWithSummary>? = _map.get(_tmpKey_1)
                if (_tmpRelation != null) {
                    val _item_1: LessonChangingEntity
                    val _tmpId: String
                    _tmpId = _stmt.getText(_columnIndexOfId)
                    val _tmpLessonId: String
                    _tmpLessonId = _stmt.getText(_columnIndexOfLessonId)
                    val _tmpCourseId: String
                    _tmpCourseId = _stmt.getText(_columnIndexOfCourseId)
                    val _tmpRating: Int?
                    if (_stmt.isNull(_columnIndexOfRating)) {
                        _tmpRating = null
                    } else {
                        val _tmp: Int
                        _tmp = _stmt.getLong(_columnIndexOfRating).toInt()
                        _tmpRating = _tmp
                    }
                    val _tmpProgress: Int
                    _tmpProgress = _stmt.getLong(_columnIndexOfProgress).toInt()
                    val _tmpOrder: Int
                    _tmpOrder = _stmt.getLong(_columnIndexOfOrder).toInt()
                    _item_1 = LessonChangingEntity(_tmpId, _tmpLessonId, _tmpCourseId, _tmpRating, _tmpProgress,
                            _tmpOrder)
                    // The summary is looked up by lesson_id from the same row.
                    val _tmpShort: LessonShortEntity? = _map_1.get(_stmt.getText(_columnIndexOfLessonId))
                    // A changing-data row whose lesson has no lessons_short entry throws
                    // IllegalStateException, aborting getCourseLessons.
                    if (_tmpShort == null) {
                        error("Relationship item 'short' was expected to be NON-NULL but is NULL in @Relation involving a parent column named 'lesson_id' and entityColumn named 'id'.")
                    }
                    val _item_2: SectionWithSummary = SectionWithSummary(_item_1, _tmpShort)
                    // Appends to the caller's list, so repeated loads into the same map would add
                    // duplicates.
                    _tmpRelation.add(_item_2)
                }
            }
        } finally {
            _stmt.close()
        }
    }

    /**
     * Builds a LearnSelection for each requested lessons_extended_data id. Its group is the row
     * itself, startItem the next lesson's short info, endItem the previous lesson's short info,
     * and article the audio row for the lesson id. Keys with no extended row stay null.
     */
    fun loadLessonsExtendedData(_connection: SQLiteConnection,
            _map: ArrayMap<String, LearnSelection?>) {
        // check if pre processing is needed
        if (_map.isEmpty()) {
            return
        }
        // use a batch preprocessor in case we have too many keys
        if (_map.size > 999) {
            recursiveFetchArrayMap(_map, false) { map ->
                loadLessonsExtendedData(_connection, map)
            }
            return
        }
        val _stringBuilder: StringBuilder = StringBuilder()
        // The key is the extended row's own id, not lesson_id.
        _stringBuilder.append("SELECT `id`,`lesson_id`,`position`,`totalLessons`,`next_lesson_id`,`prev_lesson_id` FROM `lessons_extended_data` WHERE `id` IN (")
        val _inputSize: Int = _map.size
        appendPlaceholders(_stringBuilder, _inputSize)
        _stringBuilder.append(")")
        val _sql: String = _stringBuilder.toString()
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        var _argIndex: Int = 1
        for (i: Int in 0 until _map.size) {
            val _item: String = _map.keyAt(i)
            _stmt.bindText(_argIndex, _item)
            _argIndex++
        }
        try {
            val _itemKeyIndex: Int = getColumnIndex(_stmt, "id")
            if (_itemKeyIndex == -1) {
                return
            }
            val _columnIndexOfId: Int = 0
            val _columnIndexOfLessonId: Int = 1
            val _columnIndexOfPosition: Int = 2
            val _columnIndexOfTotalLessons: Int = 3
            val _columnIndexOfNextLessonId: Int = 4
            val _columnIndexOfPrevLessonId: Int = 5
            // Three separate maps: next-lesson ids, previous-lesson ids, and lesson ids for the
            // audio lookup. One lesson id may appear in more than one map.
            val _map_1: ArrayMap<String, LessonShortInfoEntity?> = ArrayMap<String,
                    LessonShortInfoEntity?>()
            val _map_2: ArrayMap<String, LessonShortInfoEntity?> = ArrayMap<String,
                    LessonShortInfoEntity?>()
            val _map_3: ArrayMap<String, ArticleCompoundEntity?> = ArrayMap<String,
                    ArticleCompoundEntity?>()
            // The first pass only collects keys; NULL links are skipped so they never join an IN
            // list.
            while (_stmt.step()) {
                val _tmpKey: String?
                if (_stmt.isNull(_columnIndexOfNextLessonId)) {
                    _tmpKey = null
                } else {
                    _tmpKey = _stmt.getText(_columnIndexOfNextLessonId)
                }
                // Example: a row with next "L2" and prev NULL adds L2 to the first map and nothing
                // to the second, which stays empty, so its loader returns at once.
                if (_tmpKey != null) {
                    _map_1.put(_tmpKey, null)
                }
                val _tmpKey_1: String?
                if (_stmt.isNull(_columnIndexOfPrevLessonId)) {
                    _tmpKey_1 = null
                } else {
                    _tmpKey_1 = _stmt.getText(_columnIndexOfPrevLessonId)
                }
                if (_tmpKey_1 != null) {
                    _map_2.put(_tmpKey_1, null)
                }
                // lesson_id is non-null, so every row requests its audio row.
                val _tmpKey_2: String = _stmt.getText(_columnIndexOfLessonId)
                _map_3.put(_tmpKey_2, null)
            }
            // Rewinds for the assembling pass once all three maps are filled.
            _stmt.reset()
            // The three loaders run on the same connection, inside the caller's read transaction.
            loadLessonsShortInfo(_connection, _map_1)
            loadLessonsShortInfo(_connection, _map_2)
            // Loads audio rows keyed by lesson id, each with its timing entry.
            loadGaldaRaRelations(_connection, _map_3)
            while (_stmt.step()) {
                val _tmpKey_3: String = _stmt.getText(_itemKeyIndex)
                if (_map.containsKey(_tmpKey_3)) {
                    val _item_1: LessonExtendedEntity
                    val _tmpId: String
                    _tmpId = _stmt.getText(_columnIndexOfId)
                    val _tmpLessonId: String
                    _tmpLessonId = _stmt.getText(_columnIndexOfLessonId)
                    val _tmpPosition: Int?
                    if (_stmt.isNull(_columnIndexOfPosition)) {
                        _tmpPosition = null
                    } else {
                        val _tmp: Int
                        _tmp = _stmt.getLong(_columnIndexOfPosition).toInt()
                        _tmpPosition = _tmp
                    }
                    val _tmpTotalLessons: Int?
                    if (_stmt.isNull(_columnIndexOfTotalLessons)) {
                        _tmpTotalLessons = null
                    } else {
                        val _tmp_1: Int
                        _tmp_1 = _stmt.getLong(_columnIndexOfTotalLessons).toInt()
                        _tmpTotalLessons = _tmp_1
                    }
                    val _tmpNextLessonId: String?
                    if (_stmt.isNull(_columnIndexOfNextLessonId)) {
                        _tmpNextLessonId = null
                    } else {
                        _tmpNextLessonId = _stmt.getText(_columnIndexOfNextLessonId)
                    }
                    val _tmpPrevLessonId: String?
                    if (_stmt.isNull(_columnIndexOfPrevLessonId)) {
                        _tmpPrevLessonId = null
                    } else {
                        _tmpPrevLessonId = _stmt.getText(_columnIndexOfPrevLessonId)
                    }
                    _item_1 = LessonExtendedEntity(_tmpId, _tmpLessonId, _tmpPosition, _tmpTotalLessons,
                            _tmpNextLessonId, _tmpPrevLessonId)
                    // The NULL check is repeated here because the key has to be read again from
                    // the rewound row.
                    val _tmpItem: LessonShortInfoEntity?
                    val _tmpKey_4: String?
                    if (_stmt.isNull(_columnIndexOfNextLessonId)) {
                        _tmpKey_4 = null
                    } else {
                        _tmpKey_4 = _stmt.getText(_columnIndexOfNextLessonId)
                    }
                    // A NULL next link gives a null startItem; an id with no lessons_short_info
                    // row also leaves it null.
                    if (_tmpKey_4 == null) {
                        _tmpItem = null
                    } else {
                        _tmpItem = _map_1.get(_tmpKey_4)
                    }
                    val _tmpItem_1: LessonShortInfoEntity?
                    val _tmpKey_5: String?
                    if (_stmt.isNull(_columnIndexOfPrevLessonId)) {
                        _tmpKey_5 = null
                    } else {
                        _tmpKey_5 = _stmt.getText(_columnIndexOfPrevLessonId)
                    }
                    // The same rule for the previous link, which fills endItem.
                    if (_tmpKey_5 == null) {
                        _tmpItem_1 = null
                    } else {
                        _tmpItem_1 = _map_2.get(_tmpKey_5)
                    }
                    // Null when the lesson has no audio_lessons row with the same id.
                    val _tmpArticle: ArticleCompoundEntity? = _map_3.get(_stmt.getText(_columnIndexOfLessonId))
                    // LearnSelection is filled through properties, and its optional links may be
                    // null.
                    val _item_2: LearnSelection = LearnSelection().apply {
                        group = _item_1
                        startItem = _tmpItem
                        endItem = _tmpItem_1
                        article = _tmpArticle
                    }
                    // Replaces the wanted marker for this id with the assembled selection.
                    _map.put(_tmpKey_3, _item_2)
                }
            }
        } finally {
            _stmt.close()
        }
    }

    /**
     * Fills each requested lesson id with its lessons_short row; ids with no row stay null, and
     * loadCourseLessons turns those into an error.
     */
    fun loadLessonsShort(_connection: SQLiteConnection,
            _map: ArrayMap<String, LessonShortEntity?>) {
        // check if pre processing is needed
        if (_map.isEmpty()) {
            return
        }
        // use a batch preprocessor in case we have too many keys
        if (_map.size > 999) {
            recursiveFetchArrayMap(_map, false) { map ->
                loadLessonsShort(_connection, map)
            }
            return
        }
        val _stringBuilder: StringBuilder = StringBuilder()
        // Columns are read by position 0 to 3 in this select order.
        _stringBuilder.append("SELECT `id`,`title`,`icon_url`,`duration_seconds` FROM `lessons_short` WHERE `id` IN (")
        val _inputSize: Int = _map.size
        appendPlaceholders(_stringBuilder, _inputSize)
        _stringBuilder.append(")")
        val _sql: String = _stringBuilder.toString()
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        var _argIndex: Int = 1
        for (i: Int in 0 until _map.size) {
            val _item: String = _map.keyAt(i)
            _stmt.bindText(_argIndex, _item)
            _argIndex++
        }
        try {
            val _itemKeyIndex: Int = getColumnIndex(_stmt, "id")
            if (_itemKeyIndex == -1) {
                return
            }
            val _columnIndexOfId: Int = 0
            val _columnIndexOfTitle: Int = 1
            val _columnIndexOfImageUrl: Int = 2
            val _columnIndexOfDurationSeconds: Int = 3
            while (_stmt.step()) {
                // The key is re-read from the id column found by name, and rows for ids not in the
                // map are skipped.
                val _tmpKey: String = _stmt.getText(_itemKeyIndex)
                if (_map.containsKey(_tmpKey)) {
                    val _item_1: LessonShortEntity
                    val _tmpId: String
                    _tmpId = _stmt.getText(_columnIndexOfId)
                    val _tmpTitle: String
                    _tmpTitle = _stmt.getText(_columnIndexOfTitle)
                    val _tmpImageUrl: String?
                    if (_stmt.isNull(_columnIndexOfImageUrl)) {
                        _tmpImageUrl = null
                    } else {
                        _tmpImageUrl = _stmt.getText(_columnIndexOfImageUrl)
                    }
                    val _tmpDurationSeconds: Int
                    _tmpDurationSeconds = _stmt.getLong(_columnIndexOfDurationSeconds).toInt()
                    _item_1 = LessonShortEntity(_tmpId, _tmpTitle, _tmpImageUrl, _tmpDurationSeconds)
                    _map.put(_tmpKey, _item_1)
                }
            }
        } finally {
            _stmt.close()
        }
    }

    /**
     * Fills each requested lessonId with its lessons_short_info row; missing ids stay null.
     */
    fun loadLessonsShortInfo(_connection: SQLiteConnection,
            _map: ArrayMap<String, LessonShortInfoEntity?>) {
        // check if pre processing is needed
        if (_map.isEmpty()) {
            return
        }
        // use a batch preprocessor in case we have too many keys
        if (_map.size > 999) {
            recursiveFetchArrayMap(_map, false) { map ->
                loadLessonsShortInfo(_connection, map)
            }
            return
        }
        val _stringBuilder: StringBuilder = StringBuilder()
        _stringBuilder.append("SELECT `lessonId`,`courseId` FROM `lessons_short_info` WHERE `lessonId` IN (")
        val _inputSize: Int = _map.size
        appendPlaceholders(_stringBuilder, _inputSize)
        _stringBuilder.append(")")
        val _sql: String = _stringBuilder.toString()
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        var _argIndex: Int = 1
        for (i: Int in 0 until _map.size) {
            val _item: String = _map.keyAt(i)
            _stmt.bindText(_argIndex, _item)
            _argIndex++
        }
        try {
            // The key column is lessonId, in camel case as in the table definition used by the
            // queries above.
            val _itemKeyIndex: Int = getColumnIndex(_stmt, "lessonId")
            if (_itemKeyIndex == -1) {
                return
            }
            val _columnIndexOfLessonId: Int = 0
            val _columnIndexOfCourseId: Int = 1
            while (_stmt.step()) {
                val _tmpKey: String = _stmt.getText(_itemKeyIndex)
                if (_map.containsKey(_tmpKey)) {
                    val _item_1: LessonShortInfoEntity
                    val _tmpLessonId: String
                    _tmpLessonId = _stmt.getText(_columnIndexOfLessonId)
                    val _tmpCourseId: String
                    _tmpCourseId = _stmt.getText(_columnIndexOfCourseId)
                    _item_1 = LessonShortInfoEntity(_tmpLessonId, _tmpCourseId)
                    _map.put(_tmpKey, _item_1)
                }
            }
        } finally {
            _stmt.close()
        }
    }

    /**
     * Appends every slide whose lesson_id is a requested key to that key's list. Keys must already
     * map to lists, and lessons without slides keep their lists unchanged.
     */
    fun loadSlidesByLesson(_connection: SQLiteConnection,
            _map: ArrayMap<String, MutableList<SlideEntity>>) {
        // check if pre processing is needed
        if (_map.isEmpty()) {
            return
        }
        // use a batch preprocessor in case we have too many keys
        if (_map.size > 999) {
            // One-to-many, so the split maps share the caller's lists and nothing is copied back.
            recursiveFetchArrayMap(_map, true) { map ->
                loadSlidesByLesson(_connection, map)
            }
            return
        }
        val _stringBuilder: StringBuilder = StringBuilder()
        // Without ORDER BY, slides arrive in SQLite's row order; the order field is read but not
        // used for sorting here.
        _stringBuilder.append("SELECT `id`,`lesson_id`,`bg_image_url`,`content`,`vertical_alignment`,`order` FROM `slides` WHERE `lesson_id` IN (")
        val _inputSize: Int = _map.size
        appendPlaceholders(_stringBuilder, _inputSize)
        _stringBuilder.append(")")
        val _sql: String = _stringBuilder.toString()
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        var _argIndex: Int = 1
        for (i: Int in 0 until _map.size) {
            val _item: String = _map.keyAt(i)
            _stmt.bindText(_argIndex, _item)
            _argIndex++
        }
        try {
            val _itemKeyIndex: Int = getColumnIndex(_stmt, "lesson_id")
            if (_itemKeyIndex == -1) {
                return
            }
            val _columnIndexOfId: Int = 0
            val _columnIndexOfLessonId: Int = 1
            val _columnIndexOfBgImageUrl: Int = 2
            val _columnIndexOfContent: Int = 3
            val _columnIndexOfVerticalAlignment: Int = 4
            val _columnIndexOfOrder: Int = 5
            while (_stmt.step()) {
                val _tmpKey: String = _stmt.getText(_itemKeyIndex)
                // Rows whose lesson was not requested find no list and are skipped.
                val _tmpRelation: MutableList<SlideEntity>? = _map.get(_tmpKey)
                if (_tmpRelation != null) {
                    val _item_1: SlideEntity
                    val _tmpId: String
                    _tmpId = _stmt.getText(_columnIndexOfId)
                    val _tmpLessonId: String
                    _tmpLessonId = _stmt.getText(_columnIndexOfLessonId)
                    val _tmpBgImageUrl: String?
                    if (_stmt.isNull(_columnIndexOfBgImageUrl)) {
                        _tmpBgImageUrl = null
                    } else {
                        _tmpBgImageUrl = _stmt.getText(_columnIndexOfBgImageUrl)
                    }
                    val _tmpContent: List<SlideItemJsonModel>?
                    val _tmp: String?
                    if (_stmt.isNull(_columnIndexOfContent)) {
                        _tmp = null
                    } else {
                        _tmp = _stmt.getText(_columnIndexOfContent)
                    }
                    // Stored NULL content becomes null; stored JSON that the adapter parses to
                    // null becomes an empty list. The two cases stay distinguishable.
                    val _tmp_1: List<SlideItemJsonModel>? = if (_tmp == null) {
                        null
                    } else {
                        this@LearnDaoImpl.slideConverter.slideItemsAdapter.fromJson(_tmp) ?: emptyList()
                    }
                    _tmpContent = _tmp_1
                    val _tmpVerticalAlignment: SlideEntity.SlideAnchor
                    val _tmp_2: String
                    _tmp_2 = _stmt.getText(_columnIndexOfVerticalAlignment)
                    // Unknown alignment text throws, which fails the whole batch.
                    _tmpVerticalAlignment = parseSlideAlignment(_tmp_2)
                    val _tmpOrder: Int
                    _tmpOrder = _stmt.getLong(_columnIndexOfOrder).toInt()
                    _item_1 = SlideEntity(_tmpId, _tmpLessonId, _tmpBgImageUrl, _tmpContent, _tmpVerticalAlignment,
                            _tmpOrder)
                    _tmpRelation.add(_item_1)
                }
            }
        } finally {
            _stmt.close()
        }
    }

    /**
     * Turns an ItemType into its stored text; parseGroupType is the exact reverse.
     */
    private fun groupTypeToString(_value: LearnGroupItemEntity.ItemType): String {
        val _tmp: String = when (_value) {
            LearnGroupItemEntity.ItemType.Course -> "Course"
            LearnGroupItemEntity.ItemType.Article -> "Article"
            LearnGroupItemEntity.ItemType.Challenge -> "Challenge"
        }
        return _tmp
    }

    /**
     * Stored text for LearnGroupType, read back by parseLearnGroupType. The observe queries are
     * called with a group type as a String, which must be one of these exact names to match any
     * row.
     */
    private fun learnGroupTypeToString(_value: LearnGroupType): String {
        val _tmp: String = when (_value) {
            LearnGroupType.Unknown -> "Unknown"
            LearnGroupType.Discover -> "Discover"
            LearnGroupType.Articles -> "Articles"
            LearnGroupType.Courses -> "Courses"
            LearnGroupType.Challenges -> "Challenges"
        }
        return _tmp
    }

    /**
     * Stored status text; it must stay in step with parseCourseStatus, or existing rows stop
     * parsing.
     */
    private fun courseStatusToString(_value: LearnItemProgress.LearnProgressState): String {
        val _tmp: String = when (_value) {
            LearnItemProgress.LearnProgressState.Unknown -> "Unknown"
            LearnItemProgress.LearnProgressState.NotStarted -> "NotStarted"
            LearnItemProgress.LearnProgressState.InProgress -> "InProgress"
            LearnItemProgress.LearnProgressState.Completed -> "Completed"
        }
        return _tmp
    }

    /**
     * Stored alignment text, read back by parseSlideAlignment.
     */
    private fun slideAlignmentToString(_value: SlideEntity.SlideAnchor): String {
        val _tmp: String = when (_value) {
            SlideEntity.SlideAnchor.Top -> "Top"
            SlideEntity.SlideAnchor.Middle -> "Middle"
            SlideEntity.SlideAnchor.Bottom -> "Bottom"
        }
        return _tmp
    }

    /**
     * Category writer using OR REPLACE, so a category with an existing id is replaced whole,
     * including a null image URL.
     */
    class LearnCategoryInsertAdapter : EntityInsertAdapter<LearnCategoryEntity>() {
        protected override fun createQuery(): String = "INSERT OR REPLACE INTO `learn_categories` (`id`,`title`,`image_url`) VALUES (?,?,?)"

        protected override fun bind(statement: SQLiteStatement, entity: LearnCategoryEntity) {
            statement.bindText(1, entity.id)
            statement.bindText(2, entity.title)
            if (entity.imageUrl == null) {
                statement.bindNull(3)
            } else {
                statement.bindText(3, entity.imageUrl!!)
            }
        }
    }

    /**
     * Writes a search query keyed by its text id; a repeated id replaces the stored query text.
     */
    class SearchHistoryQueryInsertAdapter :
            EntityInsertAdapter<SearchHistoryQueryEntity>() {
        protected override fun createQuery(): String = "INSERT OR REPLACE INTO `learn_search_history_queries` (`id`,`query`) VALUES (?,?)"

        protected override fun bind(statement: SQLiteStatement, entity: SearchHistoryQueryEntity) {
            statement.bindText(1, entity.id)
            statement.bindText(2, entity.query)
        }
    }

    /**
     * Used twice: as the plain update adapter and as the update half of the lesson-summary upsert.
     * Any change to its SQL or bindings affects both paths.
     */
    class LessonShortUpdateAdapter : EntityDeleteOrUpdateAdapter<LessonShortEntity>() {
        protected override fun createQuery(): String = "UPDATE OR REPLACE `lessons_short` SET `id` = ?,`title` = ?,`icon_url` = ?,`duration_seconds` = ? WHERE `id` = ?"

        protected override fun bind(statement: SQLiteStatement, entity: LessonShortEntity) {
            statement.bindText(1, entity.id)
            statement.bindText(2, entity.title)
            if (entity.imageUrl == null) {
                statement.bindNull(3)
            } else {
                statement.bindText(3, entity.imageUrl!!)
            }
            statement.bindLong(4, entity.durationSeconds.toLong())
            statement.bindText(5, entity.id)
        }
    }

    /**
     * Rewrites an audio_lessons row by id; nullable URLs are stored as NULL.
     */
    class GaldaRaUpdateAdapter : EntityDeleteOrUpdateAdapter<GaldaRaEntity>() {
        protected override fun createQuery(): String = "UPDATE OR REPLACE `audio_lessons` SET `id` = ?,`audio_url` = ?,`cover_url` = ? WHERE `id` = ?"

        protected override fun bind(statement: SQLiteStatement, entity: GaldaRaEntity) {
            statement.bindText(1, entity.id)
            if (entity.audioUrl == null) {
                statement.bindNull(2)
            } else {
                statement.bindText(2, entity.audioUrl!!)
            }
            if (entity.coverUrl == null) {
                statement.bindNull(3)
            } else {
                statement.bindText(3, entity.coverUrl!!)
            }
            // Slot 4 is the WHERE id.
            statement.bindText(4, entity.id)
        }
    }

    /**
     * Rewrites all six lessons_extended_data columns by id, including the next and previous lesson
     * links read by loadLessonsExtendedData.
     */
    class LessonExtendedDataUpdateAdapter :
            EntityDeleteOrUpdateAdapter<LessonExtendedEntity>() {
        protected override fun createQuery(): String = "UPDATE OR REPLACE `lessons_extended_data` SET `id` = ?,`lesson_id` = ?,`position` = ?,`totalLessons` = ?,`next_lesson_id` = ?,`prev_lesson_id` = ? WHERE `id` = ?"

        protected override fun bind(statement: SQLiteStatement, entity: LessonExtendedEntity) {
            statement.bindText(1, entity.id)
            statement.bindText(2, entity.lessonId)
            if (entity.position == null) {
                statement.bindNull(3)
            } else {
                statement.bindLong(3, entity.position!!.toLong())
            }
            if (entity.totalLessons == null) {
                statement.bindNull(4)
            } else {
                statement.bindLong(4, entity.totalLessons!!.toLong())
            }
            if (entity.nextLessonId == null) {
                statement.bindNull(5)
            } else {
                statement.bindText(5, entity.nextLessonId!!)
            }
            if (entity.prevLessonId == null) {
                statement.bindNull(6)
            } else {
                statement.bindText(6, entity.prevLessonId!!)
            }
            statement.bindText(7, entity.id)
        }
    }

    /**
     * Rewrites a lessons_changing_data row by its own id. Changing course_id here moves the lesson
     * to another course's list.
     */
    class LessonChangingDataUpdateAdapter :
            EntityDeleteOrUpdateAdapter<LessonChangingEntity>() {
        protected override fun createQuery(): String = "UPDATE OR REPLACE `lessons_changing_data` SET `id` = ?,`lesson_id` = ?,`course_id` = ?,`rating` = ?,`progress` = ?,`order` = ? WHERE `id` = ?"

        protected override fun bind(statement: SQLiteStatement, entity: LessonChangingEntity) {
            statement.bindText(1, entity.id)
            statement.bindText(2, entity.lessonId)
            statement.bindText(3, entity.courseId)
            if (entity.rating == null) {
                statement.bindNull(4)
            } else {
                statement.bindLong(4, entity.rating!!.toLong())
            }
            statement.bindLong(5, entity.progress.toLong())
            statement.bindLong(6, entity.order.toLong())
            statement.bindText(7, entity.id)
        }
    }

    /**
     * Keyed by lessonId, so it can change only the course a lesson points to.
     */
    class LessonShortInfoUpdateAdapter :
            EntityDeleteOrUpdateAdapter<LessonShortInfoEntity>() {
        protected override fun createQuery(): String = "UPDATE OR REPLACE `lessons_short_info` SET `lessonId` = ?,`courseId` = ? WHERE `lessonId` = ?"

        protected override fun bind(statement: SQLiteStatement, entity: LessonShortInfoEntity) {
            statement.bindText(1, entity.lessonId)
            statement.bindText(2, entity.courseId)
            statement.bindText(3, entity.lessonId)
        }
    }

    /**
     * OR IGNORE insert for lesson progress rows; an existing id keeps its progress.
     */
    class LessonChangingDataInsertAdapter :
            EntityInsertAdapter<LessonChangingEntity>() {
        protected override fun createQuery(): String = "INSERT OR IGNORE INTO `lessons_changing_data` (`id`,`lesson_id`,`course_id`,`rating`,`progress`,`order`) VALUES (?,?,?,?,?,?)"

        protected override fun bind(statement: SQLiteStatement, entity: LessonChangingEntity) {
            statement.bindText(1, entity.id)
            statement.bindText(2, entity.lessonId)
            statement.bindText(3, entity.courseId)
            if (entity.rating == null) {
                statement.bindNull(4)
            } else {
                statement.bindLong(4, entity.rating!!.toLong())
            }
            statement.bindLong(5, entity.progress.toLong())
            statement.bindLong(6, entity.order.toLong())
        }
    }

    /**
     * OR IGNORE insert of a lesson-to-course link.
     */
    class LessonShortInfoInsertAdapter :
            EntityInsertAdapter<LessonShortInfoEntity>() {
        protected override fun createQuery(): String = "INSERT OR IGNORE INTO `lessons_short_info` (`lessonId`,`courseId`) VALUES (?,?)"

        protected override fun bind(statement: SQLiteStatement, entity: LessonShortInfoEntity) {
            statement.bindText(1, entity.lessonId)
            statement.bindText(2, entity.courseId)
        }
    }

    /**
     * OR IGNORE insert of an audio_lessons row.
     */
    class GaldaRaInsertAdapter : EntityInsertAdapter<GaldaRaEntity>() {
        protected override fun createQuery(): String = "INSERT OR IGNORE INTO `audio_lessons` (`id`,`audio_url`,`cover_url`) VALUES (?,?,?)"

        protected override fun bind(statement: SQLiteStatement, entity: GaldaRaEntity) {
            statement.bindText(1, entity.id)
            if (entity.audioUrl == null) {
                statement.bindNull(2)
            } else {
                statement.bindText(2, entity.audioUrl!!)
            }
            if (entity.coverUrl == null) {
                statement.bindNull(3)
            } else {
                statement.bindText(3, entity.coverUrl!!)
            }
        }
    }

    /**
     * OR IGNORE insert for lessons_extended_data; nullable positions and links become NULL.
     */
    class LessonExtendedDataInsertAdapter :
            EntityInsertAdapter<LessonExtendedEntity>() {
        protected override fun createQuery(): String = "INSERT OR IGNORE INTO `lessons_extended_data` (`id`,`lesson_id`,`position`,`totalLessons`,`next_lesson_id`,`prev_lesson_id`) VALUES (?,?,?,?,?,?)"

        protected override fun bind(statement: SQLiteStatement, entity: LessonExtendedEntity) {
            statement.bindText(1, entity.id)
            statement.bindText(2, entity.lessonId)
            if (entity.position == null) {
                statement.bindNull(3)
            } else {
                statement.bindLong(3, entity.position!!.toLong())
            }
            if (entity.totalLessons == null) {
                statement.bindNull(4)
            } else {
                statement.bindLong(4, entity.totalLessons!!.toLong())
            }
            if (entity.nextLessonId == null) {
                statement.bindNull(5)
            } else {
                statement.bindText(5, entity.nextLessonId!!)
            }
            if (entity.prevLessonId == null) {
                statement.bindNull(6)
            } else {
                statement.bindText(6, entity.prevLessonId!!)
            }
        }
    }

    /**
     * OR IGNORE insert for lessons_short, matching the plain INSERT in the upsert except for its
     * conflict clause.
     */
    class LessonShortInsertAdapter : EntityInsertAdapter<LessonShortEntity>() {
        protected override fun createQuery(): String = "INSERT OR IGNORE INTO `lessons_short` (`id`,`title`,`icon_url`,`duration_seconds`) VALUES (?,?,?,?)"

        protected override fun bind(statement: SQLiteStatement, entity: LessonShortEntity) {
            statement.bindText(1, entity.id)
            statement.bindText(2, entity.title)
            if (entity.imageUrl == null) {
                statement.bindNull(3)
            } else {
                statement.bindText(3, entity.imageUrl!!)
            }
            statement.bindLong(4, entity.durationSeconds.toLong())
        }
    }

    /**
     * Parsers that turn stored enum text back into constants. Each does an exact, case-sensitive
     * match and throws IllegalArgumentException with the offending text for anything else,
     * including an empty string.
     */
    public companion object {
        /**
         * The reverse of groupTypeToString. It is used for both learn_group_entity and
         * learn_categorized_content rows.
         */
        fun parseGroupType(_value: String): LearnGroupItemEntity.ItemType {
            when (_value) {
                "Course" -> return LearnGroupItemEntity.ItemType.Course
                "Article" -> return LearnGroupItemEntity.ItemType.Article
                "Challenge" -> return LearnGroupItemEntity.ItemType.Challenge
                else -> {
                    throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
                }
            }
        }

        /**
         * Accepts the same three names as the trending writer and nothing else.
         */
        fun parseTrendingType(_value: String): LearnTrendingEntity.ItemType {
            when (_value) {
                "Course" -> return LearnTrendingEntity.ItemType.Course
                "Article" -> return LearnTrendingEntity.ItemType.Article
                "Challenge" -> return LearnTrendingEntity.ItemType.Challenge
                else -> {
                    throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
                }
            }
        }

        /**
         * Unlike the group parsers, this one accepts "Unknown".
         */
        fun parseSearchItemType(_value: String): ContentType {
            when (_value) {
                "Challenge" -> return ContentType.Challenge
                "Article" -> return ContentType.Article
                "Unknown" -> return ContentType.Unknown
                "Course" -> return ContentType.Course
                else -> {
                    throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
                }
            }
        }

        /**
         * Group names are plural here (Courses, Articles, Challenges), unlike the singular item
         * type names.
         */
        fun parseLearnGroupType(_value: String): LearnGroupType {
            when (_value) {
                "Challenges" -> return LearnGroupType.Challenges
                "Courses" -> return LearnGroupType.Courses
                "Articles" -> return LearnGroupType.Articles
                "Discover" -> return LearnGroupType.Discover
                "Unknown" -> return LearnGroupType.Unknown
                else -> {
                    throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
                }
            }
        }

        /**
         * Any status text written by courseStatusToString parses back to the same constant.
         */
        fun parseCourseStatus(_value: String): LearnItemProgress.LearnProgressState {
            when (_value) {
                "NotStarted" -> return LearnItemProgress.LearnProgressState.NotStarted
                "Completed" -> return LearnItemProgress.LearnProgressState.Completed
                "InProgress" -> return LearnItemProgress.LearnProgressState.InProgress
                "Unknown" -> return LearnItemProgress.LearnProgressState.Unknown
                else -> {
                    throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
                }
            }
        }

        /**
         * Matches the three names written by slideAlignmentToString.
         */
        fun parseSlideAlignment(_value: String): SlideEntity.SlideAnchor {
            when (_value) {
                "Bottom" -> return SlideEntity.SlideAnchor.Bottom
                "Top" -> return SlideEntity.SlideAnchor.Top
                "Middle" -> return SlideEntity.SlideAnchor.Middle
                else -> {
                    throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
                }
            }
        }
    }
}
