/*
 * Implements the article DAO on Room. Writes run through performSuspending on a writable
 * connection inside a transaction, and the single-article read streams through createFlow. The
 * nested adapters turn entities into bound SQL. The relation loaders fill an ArrayMap keyed by
 * article id in place, touching only keys already in the map. One lazily obtained JSON converter
 * is shared by the content writer and the content loader, so block lists are stored as JSON text
 * and parsed back.
 */
package learn.dao

import androidx.collection.ArrayMap
import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndex
import androidx.room.util.performInTransactionSuspending
import androidx.room.util.performSuspending
import androidx.room.util.recursiveFetchArrayMap
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import app.callbacks2.DelegateCallback
import app.callbacks2.MixedQueryCallback
import app.callbacks2.SwitchedFunction1
import com.veltelio.uniwell.data.learn.article.ArticleBlockJsonModel
import app.json.adapters.ArticleBlocksAdapter
import app.database.dao.SwapQueryLambda
import app.database.dao.TransactionBlock
import article2.ArticleCategory
import article2.ArticleContentEntity
import article2.ArticleEntity
import article2.ArticleFeedItem
import articlerelations.ArticleWithRelations
import kotlinx.coroutines.flow.Flow

class ArticlesDao_Impl(
    private val __db: RoomDatabase
) : ArticlesDao {
    /**
     * Taken from the database's registered type converters on first use rather than at
     * construction, then reused by every content read and write.
     */
    private val __converter: Lazy<ArticleBlocksAdapter> = lazy { ProviderLambda(__db, 0).invoke() as ArticleBlocksAdapter }

    val __insertAdapterOfArticleEntity: ArticleInsertAdapter = ArticleInsertAdapter()

    val __insertAdapterOfArticleContentEntity: ArticleContentEntityAsContentEntity = ArticleContentEntityAsContentEntity()

    init {
        // the feed adapter is created but never kept
        ArticleFeedInsertAdapter()
    }

    val __updateAdapterOfArticleEntity: ArticleUpdateAdapter = ArticleUpdateAdapter()

    /**
     * The arguments false, true ask Room for a writable connection inside a transaction, in which
     * one UPDATE sets isRead to 1 or 0 for this id.
     */
    public override suspend fun updateArticle(articleId: String, isRead: Boolean) {
        performSuspending(__db, false, true, MarkArticleReadAction(isRead, articleId))
    }

    public override fun observeArticle(id: String): Flow<ArticleWithRelations?> {
        // The flow re-queries whenever any of the four listed tables changes, so edits to
        // categories, the category junction or content also re-emit the article. The true flag
        // runs each query inside a transaction.
        return createFlow(__db, true, arrayOf("article_to_category_relation", "article_categories", "article_content", "articles"), MixedQueryCallback(2, id, this)) as Flow<ArticleWithRelations?>
    }

    public override suspend fun upsertArticleContent(content: ArticleContentEntity) {
        performSuspending(__db, false, true, TransactionBlock(1, this, content))
    }

    public override suspend fun insertArticle(article: ArticleEntity): Long {
        return performSuspending(__db, false, true, DelegateCallback(2, this, article)) as Long
    }

    public override suspend fun updateArticle(article: ArticleEntity) {
        performSuspending(__db, false, true, SwapQueryLambda(1, this, article))
    }

    public override suspend fun replaceArticle(article: ArticleEntity) {
        // Runs the interface's own default body inside one suspending transaction, so all of its
        // writes commit or roll back together.
        performInTransactionSuspending(__db) { super@ArticlesDao_Impl.replaceArticle(article) }
    }

    /**
     * Fills each key of _map with the category joined to that article id through
     * article_to_category_relation. Keys with no matching row keep their current value.
     */
    fun loadCategories(_connection: SQLiteConnection, _map: ArrayMap<String, ArticleCategory?>) {
        if (_map.isEmpty()) {
            return
        }
        // Above 999 keys, recursiveFetchArrayMap splits the map into chunks of at most 999, hands
        // each chunk back to this method and copies the results into _map. This keeps every IN
        // list within SQLite's usual bound-parameter limit.
        if (_map.size > 999) {
            recursiveFetchArrayMap(_map, false) { SwitchedFunction1(2, this, _connection)(it) }
            return
        }
        val _sb: StringBuilder = StringBuilder()
        // Column 2 carries the junction's article_id, so each row can be matched back to its key.
        _sb.append("SELECT `article_categories`.`id` AS `id`,`article_categories`.`name` AS `name`,_junction.`article_id` FROM `article_to_category_relation` AS _junction INNER JOIN `article_categories` ON (_junction.`category_id` = `article_categories`.`id`) WHERE _junction.`article_id` IN (")
        val _inputSize: Int = _map.size
        // For 3 keys this appends ?,?,? and the SQL ends with IN (?,?,?). Binding starts at index
        // 1 in key order.
        appendPlaceholders(_sb, _inputSize)
        _sb.append(")")
        val _sql: String = _sb.toString()
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        var _argIndex: Int = 1
        for (_item: String in _map.keys) {
            _stmt.bindText(_argIndex, _item)
            _argIndex++
        }
        try {
            while (_stmt.step()) {
                val _key: String = _stmt.getText(2)
                // Rows for ids not in the map are skipped. An article with several categories
                // yields several rows, and put overwrites, so the last row read is the one kept.
                if (_map.containsKey(_key)) {
                    val _tmpId: String
                    _tmpId = _stmt.getText(0)
                    val _tmpName: String
                    _tmpName = _stmt.getText(1)
                    val _tmpRelation: ArticleCategory = ArticleCategory(id = _tmpId, name = _tmpName)
                    _map.put(_key, _tmpRelation)
                }
            }
        } finally {
            _stmt.close()
        }
    }

    fun loadContents(_connection: SQLiteConnection, _map: ArrayMap<String, ArticleContentEntity?>) {
        if (_map.isEmpty()) {
            return
        }
        if (_map.size > 999) {
            // Uses the same chunking as loadCategories. ResultLambda kind 0 calls back into this
            // method with each chunk.
            recursiveFetchArrayMap(_map, false) { ResultLambda(0, this, _connection)(it) }
            return
        }
        val _sb: StringBuilder = StringBuilder()
        _sb.append("SELECT `id`,`content` FROM `article_content` WHERE `id` IN (")
        val _inputSize: Int = _map.size
        appendPlaceholders(_sb, _inputSize)
        _sb.append(")")
        val _sql: String = _sb.toString()
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        var _argIndex: Int = 1
        for (_item: String in _map.keys) {
            _stmt.bindText(_argIndex, _item)
            _argIndex++
        }
        try {
            // Without an id column the method returns with every value unchanged, and the finally
            // block still closes the statement.
            val _itemKeyIndex: Int = getColumnIndex(_stmt, "id")
            if (_itemKeyIndex == -1) {
                return
            }
            while (_stmt.step()) {
                val _key: String = _stmt.getText(_itemKeyIndex)
                if (_map.containsKey(_key)) {
                    val _tmpId: String
                    _tmpId = _stmt.getText(0)
                    val _tmpContent: List<ArticleBlockJsonModel>
                    val _tmp: String
                    _tmp = _stmt.getText(1)
                    // A JSON text that parses to null becomes an empty block list. A parse
                    // exception is not caught here and leaves the loader.
                    _tmpContent = __converter.value.blocksAdapter.fromJson(_tmp) ?: emptyList()
                    val _tmpRelation: ArticleContentEntity = ArticleContentEntity(id = _tmpId, content = _tmpContent)
                    _map.put(_key, _tmpRelation)
                }
            }
        } finally {
            _stmt.close()
        }
    }

    class ArticleInsertAdapter : EntityInsertAdapter<ArticleEntity>() {
        protected override fun createQuery(): String {
            // OR IGNORE drops an insert that conflicts with an existing row, so the stored title,
            // image and isRead stay as they were.
            return "INSERT OR IGNORE INTO `articles` (`id`,`title`,`image_url`,`isRead`) VALUES (?,?,?,?)"
        }

        protected override fun bind(statement: SQLiteStatement, entity: ArticleEntity) {
            statement.bindText(1, entity.id)
            statement.bindText(2, entity.title)
            val _tmpImageUrl: String? = entity.imageUrl
            if (_tmpImageUrl == null) {
                statement.bindNull(3)
            } else {
                statement.bindText(3, _tmpImageUrl)
            }
            // Stores the flag as an integer: true as 1, false as 0. A null image URL above is
            // stored as SQL NULL.
            val _tmp: Int = if (entity.isRead) 1 else 0
            statement.bindLong(4, _tmp.toLong())
        }
    }

    /**
     * Declared inner because bind needs the outer instance's lazy converter. OR REPLACE overwrites
     * a conflicting content row.
     */
    inner class ArticleContentEntityAsContentEntity : EntityInsertAdapter<ArticleContentEntity>() {
        protected override fun createQuery(): String {
            return "INSERT OR REPLACE INTO `article_content` (`id`,`content`) VALUES (?,?)"
        }

        protected override fun bind(statement: SQLiteStatement, entity: ArticleContentEntity) {
            statement.bindText(1, entity.id)
            val _tmp: ArticleBlocksAdapter = __converter.value
            val _tmpBlocks: List<ArticleBlockJsonModel> = entity.content
            val _tmpBlocksAdapter: String = _tmp.blocksAdapter.toJson(_tmpBlocks)
            statement.bindText(2, _tmpBlocksAdapter)
        }
    }

    public class ArticleFeedInsertAdapter : EntityInsertAdapter<ArticleFeedItem>() {
        protected override fun createQuery(): String {
            return "INSERT OR REPLACE INTO `articles_feed` (`id`) VALUES (?)"
        }

        protected override fun bind(statement: SQLiteStatement, entity: ArticleFeedItem) {
            statement.bindText(1, entity.articleId)
        }
    }

    class ArticleUpdateAdapter : EntityDeleteOrUpdateAdapter<ArticleEntity>() {
        protected override fun createQuery(): String {
            // Every column is set from the entity, and the row is matched by the same id in the
            // fifth argument, so the id keeps its value. OR REPLACE replaces a conflicting row
            // instead of failing.
            return "UPDATE OR REPLACE `articles` SET `id` = ?,`title` = ?,`image_url` = ?,`isRead` = ? WHERE `id` = ?"
        }

        protected override fun bind(statement: SQLiteStatement, entity: ArticleEntity) {
            statement.bindText(1, entity.id)
            statement.bindText(2, entity.title)
            val _tmpImageUrl: String? = entity.imageUrl
            if (_tmpImageUrl == null) {
                statement.bindNull(3)
            } else {
                statement.bindText(3, _tmpImageUrl)
            }
            val _tmp: Int = if (entity.isRead) 1 else 0
            statement.bindLong(4, _tmp.toLong())
            statement.bindText(5, entity.id)
        }
    }
}
