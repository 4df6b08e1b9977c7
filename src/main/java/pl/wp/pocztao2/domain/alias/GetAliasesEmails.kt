/*
 * Returns the email of every alias the DAO provides, in order.
 */
package pl.wp.pocztao2.domain.alias

import pl.wp.pocztao2.data.daoframework.dao.alias.AliasesDao

class GetAliasesEmails(private val aliasesDao: AliasesDao) {

    fun getAliasEmails(): List<String> =
        aliasesDao.getAliases().map { it.email }
}
