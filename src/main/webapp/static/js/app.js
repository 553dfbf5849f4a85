/*
 * 各页面共用的脚本：
 * - 查询表单 <form class="q" data-list="列表地址" data-table="表格id" [data-limit="每页条数"]>：
 *   提交时按表单条件（分页的再加 offset、limit）取数，填入 <table data-cols="字段:标题,...">；
 *   value="prev"/"next" 的按钮翻页；带 formaction 的按钮（导出）照常提交，带上查询条件。
 * - 勾选表格行时，把行的字段填入 data-f="表格id.字段" 的输入框（data-multi 的填所有勾选行，逗号分隔）。
 * - 动作表单 <form class="act" action="...">：提交后把回答的文字显示在 #out，并刷新各表格。
 * - <select data-opts="地址" data-v="值字段" data-t="文字字段">：取下拉选项。
 */
(function () {
  var out = document.getElementById('out');
  function show(t) { out.textContent = t; }
  function params(f) { return new URLSearchParams(new FormData(f)); }
  function text(v) { return v == null ? '' : v; }

  function load(f) {
    var p = params(f), lim = +f.dataset.limit || 0;
    if (lim) { p.set('offset', f._off); p.set('limit', lim); }
    return fetch(f.dataset.list, { method: 'POST', body: p })
      .then(function (r) { if (!r.ok) throw 'HTTP ' + r.status; return r.json(); })
      .then(function (d) {
        var rows = Array.isArray(d) ? d : (d.rows || []);
        f._total = Array.isArray(d) ? rows.length : d.total;
        fill(document.getElementById(f.dataset.table), rows);
        var info = f.querySelector('.info');
        if (info) info.textContent = (lim ? '第 ' + (f._off / lim + 1) + ' 页，' : '') + '共 ' + f._total + ' 条';
      })
      .catch(function (e) { show(f.dataset.list + ' 查询失败：' + e); });
  }

  function fill(t, rows) {
    var cols = t.dataset.cols.split(',').map(function (c) { return c.split(':'); });
    t.innerHTML = '';
    var h = t.createTHead().insertRow();
    ['选'].concat(cols.map(function (c) { return c[1]; })).forEach(function (s) {
      var th = document.createElement('th'); th.textContent = s; h.appendChild(th);
    });
    var b = t.createTBody();
    rows.forEach(function (r) {
      var tr = b.insertRow(), cb = document.createElement('input');
      cb.type = 'checkbox'; cb.row = r; cb.onchange = function () { pick(t); };
      tr.insertCell().appendChild(cb);
      cols.forEach(function (c) { tr.insertCell().textContent = text(r[c[0]]); });
    });
    if (!rows.length) b.insertRow().insertCell().textContent = '（无数据）';
  }

  function pick(t) {
    var rows = [].map.call(t.querySelectorAll('input:checked'), function (c) { return c.row; });
    document.querySelectorAll('[data-f^="' + t.id + '."]').forEach(function (i) {
      var k = i.dataset.f.split('.')[1];
      if (i.hasAttribute('data-multi')) i.value = rows.map(function (r) { return text(r[k]); }).join(',');
      else if (rows.length) i.value = text(rows[rows.length - 1][k]);
    });
  }

  function reloadAll() { document.querySelectorAll('form.q').forEach(load); }

  document.querySelectorAll('form.q').forEach(function (f) {
    f._off = 0;
    f.addEventListener('submit', function (e) {
      var s = e.submitter, lim = +f.dataset.limit || 0;
      if (s && s.hasAttribute('formaction')) return; // 导出：照常提交
      e.preventDefault();
      if (s && s.value === 'prev') f._off = Math.max(0, f._off - lim);
      else if (s && s.value === 'next') { if (f._off + lim < f._total) f._off += lim; }
      else f._off = 0;
      load(f);
    });
  });

  document.querySelectorAll('form.act').forEach(function (f) {
    f.addEventListener('submit', function (e) {
      e.preventDefault();
      var imgs = f.querySelector('input[name=imgs]'), list = f.querySelector('input[name=list]');
      if (imgs && list) // uploadImgS：每张图片一项 {id:"-1", selectVal:分类}
        list.value = JSON.stringify([].map.call(imgs.files, function () {
          return { id: '-1', selectVal: f.querySelector('[name=selectVal]').value };
        }));
      var body = f.enctype === 'multipart/form-data' ? new FormData(f) : params(f);
      var name = (e.submitter && e.submitter.textContent) || f.getAttribute('action');
      fetch(f.action, { method: 'POST', body: body })
        .then(function (r) { return r.text().then(function (s) { return (r.ok ? '' : 'HTTP ' + r.status + ' ') + (s || '（无返回内容）'); }); })
        .then(function (s) { show(name + '：' + s); reloadAll(); })
        .catch(function (e) { show(name + ' 失败：' + e); });
    });
  });

  document.querySelectorAll('select[data-opts]').forEach(function (s) {
    fetch(s.dataset.opts, { method: 'POST' }).then(function (r) { return r.json(); }).then(function (d) {
      d.forEach(function (o) { s.add(new Option(o[s.dataset.t], o[s.dataset.v])); });
    });
  });

  reloadAll();
})();
